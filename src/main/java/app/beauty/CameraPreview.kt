package app.beauty

import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner

/**
 * Binds the camera's preview to [previewView] for as long as [owner] lives, once the provider future
 * has given [provider]; any earlier binding is dropped first.
 */
fun bindPreview(
    provider: Any?,
    previewView: PreviewView,
    owner: LifecycleOwner,
    selector: CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA,
) {
    val cameraProvider = provider as ProcessCameraProvider
    val preview = Preview.Builder().build()
    preview.surfaceProvider = previewView.surfaceProvider
    cameraProvider.unbindAll()
    cameraProvider.bindToLifecycle(owner, selector, preview)
}
