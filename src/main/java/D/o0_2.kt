package D

typealias o0_2 = androidx.camera.core.impl.QuirkSettings
