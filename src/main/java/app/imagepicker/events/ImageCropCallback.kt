/*
 * Turns picker and cropper results into intents sent through onIntent, with the kind flag choosing
 * which result type one instance handles. Each branch casts its argument to the type its kind
 * expects, so a mismatched kind throws ClassCastException. The crop branches decode the cropped
 * Uri into a Bitmap, read its bytes with BannerImageHelper, and send bitmap, loading and upload
 * intents in a fixed order. The last branch wraps a File as a list of ImageFile.
 */
package app.imagepicker.events

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.attachment.picker.CropLoading as PickerCropLoading
import app.attachment.picker.SetBitMapAndUrl as SetBitmapAndUrl
import app.attachment.picker.UploadProfileImage as PickerUploadProfileImage
import app.banner.BannerImageHelper
import app.auth.flow.IntentAdapter
import app.feed.ImageFile
import app.profile.image.CropLoading as ProfileCropLoading
import app.profile.image.SetBitmapAndUrl as ProfileSetBitmapAndUrl
import com.canhub.cropper.CropImageView
import java.io.File

// kind: 0 = picked image uri, 1 = picker crop result, 2 = profile crop result, else = attachment file
class ImageCropCallback(
    private val context: Context,
    private val onIntent: Function1<Any, Unit>,
    private val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * Fixes kind to 0 and adapts the IntentAdapter to a lambda, so instances built this way always
     * take the picked-Uri path.
     */
    constructor(onIntent: IntentAdapter, context: Context) : this(context, { onIntent(it) }, 0)

    override fun invoke(l: Any?): Unit {
        when (kind) {
            0 -> {
                // A null Uri sends no intent at all.
                val uri = l as Uri?
                if (uri != null) {
                    // Loading is sent as false here, while the crop branches send true. The upload
                    // intent follows only if the bytes could be read.
                    this.onIntent(CropLoading(false))
                    val byteArray = BannerImageHelper.readUriBytes(this.context, uri)
                    if (byteArray != null) {
                        this.onIntent(UploadProfileImage(byteArray))
                    }
                }
            }

            1 -> {
                val result = l as CropImageView.CropResult
                val error = result.error
                if (error == null) {
                    val uri = result.uriContent
                    if (uri != null) {
                        // ImageDecoder exists only from API 28 (P), so older devices fall back to
                        // the deprecated MediaStore decoder.
                        val bitmap: Bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                            @Suppress("DEPRECATION")
                            MediaStore.Images.Media.getBitmap(this.context.contentResolver, uri)
                        } else {
                            val source = ImageDecoder.createSource(this.context.contentResolver, uri)
                            ImageDecoder.decodeBitmap(source)
                        }
                        // The bitmap and Uri go out before the loading flag and the upload. If the
                        // bytes can't be read, no upload intent is sent.
                        this.onIntent(SetBitmapAndUrl(bitmap, uri))
                        this.onIntent(PickerCropLoading(true))
                        val byteArray = BannerImageHelper.readUriBytes(this.context, uri)
                        if (byteArray != null) {
                            this.onIntent(PickerUploadProfileImage(byteArray))
                        }
                    }
                } else {
                    // Crop errors are only printed to stdout and no intent is sent, so the UI gets
                    // no notice of the failure.
                    println("ImageCropping error: $error")
                }
            }

            2 -> {
                val result = l as CropImageView.CropResult
                val error = result.error
                if (error == null) {
                    val uri = result.uriContent
                    if (uri != null) {
                        val bitmap: Bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                            @Suppress("DEPRECATION")
                            MediaStore.Images.Media.getBitmap(this.context.contentResolver, uri)
                        } else {
                            val source = ImageDecoder.createSource(this.context.contentResolver, uri)
                            ImageDecoder.decodeBitmap(source)
                        }
                        // Unlike kind 1, the bytes travel inside the SetBitmapAndUrl intent and
                        // may be null. No separate upload intent is sent.
                        val byteArray = BannerImageHelper.readUriBytes(this.context, uri)
                        this.onIntent(ProfileSetBitmapAndUrl(bitmap, uri, byteArray))
                        this.onIntent(ProfileCropLoading(true))
                    }
                } else {
                    println("ImageCropping error: $error")
                }
            }

            else -> {
                // A null file still sends an intent, carrying an empty list, so onIntent is always
                // called in this branch.
                val file = l as File?
                this.onIntent(if (file == null) emptyList<ImageFile>() else listOf(ImageFile(this.context, file)))
            }
        }
    }
}
