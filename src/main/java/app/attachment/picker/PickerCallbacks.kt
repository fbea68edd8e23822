/*
 * Builds the callbacks the banner picker hands to its launchers and sheet buttons. The crop
 * callback casts each intent to BannerIntent before passing it on, so a value of another type
 * throws ClassCastException. The permission callback picks one of two launch callbacks by kind,
 * and IntentEmitter turns one button press into one or two intents.
 */
package app.attachment.picker

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import app.imagepicker.events.ImageCropCallback
import app.imagepicker.events.PickerLaunchCallback1
import app.imagepicker.events.PickerLaunchCallback2
import com.canhub.cropper.CropImageContractOptions

/** The banner picker's side effects (ProfileBannerAction's companion holds their screen names). */
typealias BannerSideEffect = ProfileBannerAction

/**
 * The cropper's answer for the banner ([ImageCropCallback] of [kind] 1: the cropped image shown,
 * then uploaded), its intents sent to [onIntent].
 */
fun CameraLaunchCallback(context: Context, onIntent: (BannerIntent) -> Unit, kind: Int): (Any?) -> Unit =
    ImageCropCallback(context, { onIntent(it as BannerIntent) }, kind)

/**
 * A permission's answer for the banner: once granted, the cropper opens on the camera ([kind] 1) or
 * the gallery (else), cropping to 16:9.
 */
fun GalleryLaunchCallback(launcher: ActivityResultLauncher<CropImageContractOptions>, kind: Int): (Boolean) -> Unit =
    if (kind == 1) PickerLaunchCallback1(launcher) else PickerLaunchCallback2(launcher)

/**
 * The banner picker's sheet buttons (the banner's part of app.aboutyou's shared IntentEmitter):
 * [index] 2 closes the image source sheet, 3 hides the banner's actions and opens that sheet.
 */
class IntentEmitter(private val onIntent: (BannerIntent) -> Unit, private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            2 -> onIntent(ClickChooseImage(false))
            else -> {
                // Hiding the actions sheet before opening the source sheet keeps only one sheet
                // up, as long as the view model applies intents in the order sent.
                onIntent(ShowAction(false))
                onIntent(ClickChooseImage(true))
            }
        }
    }
}
