package D

typealias n0_2 = androidx.camera.core.impl.Quirk
