package B

typealias m0_2 = androidx.camera.core.UseCase
