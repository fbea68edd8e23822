/*
 * Result handlers that start an image picker or the cropper only when called with true; a false
 * result does nothing. The first launches a plain content picker for any image MIME type. The rest
 * launch the cropper with a null source Uri, so the cropper asks for the image itself from
 * whichever source is left enabled. They differ only in that source (camera or gallery) and in
 * whether the crop frame is locked to 16:9, locked to 1:1, or free.
 */
package app.imagepicker.events

import androidx.activity.result.ActivityResultLauncher
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions

class PickerLaunchCallback(
    private val launcher: ActivityResultLauncher<String>,
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean): Unit {
        if (granted) {
            this.launcher.launch("image/*")
        }
    }
}
/**
 * Camera only, because the gallery source is turned off; the crop frame is locked to 16:9.
 */
class PickerLaunchCallback1(
    private val launcher: ActivityResultLauncher<CropImageContractOptions>,
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean): Unit {
        if (granted) {
            this.launcher.launch(
                CropImageContractOptions(
                    null,
                    CropImageOptions(
                        imageSourceIncludeGallery = false,
                        fixAspectRatio = true,
                        aspectRatioX = 16,
                        aspectRatioY = 9,
                    ),
                ),
            )
        }
    }
}
/**
 * Gallery only, because the camera source is turned off; the crop frame is locked to 16:9.
 */
class PickerLaunchCallback2(
    private val launcher: ActivityResultLauncher<CropImageContractOptions>,
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean): Unit {
        if (granted) {
            this.launcher.launch(
                CropImageContractOptions(
                    null,
                    CropImageOptions(
                        imageSourceIncludeCamera = false,
                        fixAspectRatio = true,
                        aspectRatioX = 16,
                        aspectRatioY = 9,
                    ),
                ),
            )
        }
    }
}
/**
 * Camera only with a free crop frame: fixAspectRatio is false, so the 16:9 values don't fix the
 * shape.
 */
class PickerLaunchCallback3(
    private val launcher: ActivityResultLauncher<CropImageContractOptions>,
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean): Unit {
        if (granted) {
            this.launcher.launch(
                CropImageContractOptions(
                    null,
                    CropImageOptions(
                        imageSourceIncludeGallery = false,
                        fixAspectRatio = false,
                        aspectRatioX = 16,
                        aspectRatioY = 9,
                    ),
                ),
            )
        }
    }
}
/**
 * Gallery counterpart of the class above: camera turned off, free crop frame, and 16:9 values
 * given but not locked.
 */
class FreeCropGalleryLaunchCallback(
    private val launcher: ActivityResultLauncher<CropImageContractOptions>,
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean): Unit {
        if (granted) {
            this.launcher.launch(
                CropImageContractOptions(
                    null,
                    CropImageOptions(
                        imageSourceIncludeCamera = false,
                        fixAspectRatio = false,
                        aspectRatioX = 16,
                        aspectRatioY = 9,
                    ),
                ),
            )
        }
    }
}
/**
 * Camera only, with the frame locked square because 1:1 forces equal width and height.
 */
class SquareCropCameraLaunchCallback(
    private val launcher: ActivityResultLauncher<CropImageContractOptions>,
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean): Unit {
        if (granted) {
            this.launcher.launch(
                CropImageContractOptions(
                    null,
                    CropImageOptions(
                        imageSourceIncludeGallery = false,
                        fixAspectRatio = true,
                        aspectRatioX = 1,
                        aspectRatioY = 1,
                    ),
                ),
            )
        }
    }
}
/**
 * Gallery only with the frame locked at 1:1; otherwise the same as the camera version above.
 */
class SquareCropGalleryLaunchCallback(
    private val launcher: ActivityResultLauncher<CropImageContractOptions>,
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean): Unit {
        if (granted) {
            this.launcher.launch(
                CropImageContractOptions(
                    null,
                    CropImageOptions(
                        imageSourceIncludeCamera = false,
                        fixAspectRatio = true,
                        aspectRatioX = 1,
                        aspectRatioY = 1,
                    ),
                ),
            )
        }
    }
}
