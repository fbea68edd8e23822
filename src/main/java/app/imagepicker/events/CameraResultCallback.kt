/*
 * Result handlers that, when called with true, create a temporary image Uri with
 * BannerImageHelper, store it in Compose state and launch the given launcher with it. A false
 * result does nothing.
 */
package app.imagepicker.events

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.banner.BannerImageHelper

class CameraResultCallback(
    private val context: Context,
    private val cameraLauncher: ActivityResultLauncher<Uri>,
    private val imageUriState: MutableState<Uri?>,
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean): Unit {
        if (granted) {
            val uri = BannerImageHelper.createTempImageUri(this.context)
            // The Uri is put into state before launching, so it is already there when the
            // launcher's result comes back.
            this.imageUriState.value = uri
            this.cameraLauncher.launch(uri)
        }
    }
}
class CameraResultCallback1(
    private val context: Context,
    private val cameraLauncher: ActivityResultLauncher<Uri>,
    private val capturedImageUriState: MutableState<Uri>,
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean): Unit {
        if (granted) {
            this.capturedImageUriState.value = BannerImageHelper.createTempImageUri(this.context)
            // Launching with the value just written keeps the state and the launch target on the
            // same Uri.
            this.cameraLauncher.launch(this.capturedImageUriState.value)
        }
    }
}
