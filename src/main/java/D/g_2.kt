package D

typealias g_2 = androidx.camera.core.impl.StreamSpec
