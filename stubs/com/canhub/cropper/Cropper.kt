// Stand-in for the Canhub image cropper (not served): its contract starts CropImageActivity with
// the options; the host answers with the cropped file's uri as the result's data (a cancel or no
// file is a crop error).
package com.canhub.cropper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

data class CropImageOptions(
    val imageSourceIncludeGallery: Boolean = true,
    val imageSourceIncludeCamera: Boolean = true,
    val fixAspectRatio: Boolean = false,
    val aspectRatioX: Int = 1,
    val aspectRatioY: Int = 1,
) : java.io.Serializable

class CropImageContractOptions(val uri: Uri?, val cropImageOptions: CropImageOptions)

class CropImageContract : ActivityResultContract<CropImageContractOptions, CropImageView.CropResult>() {
    /**
     * Source and options go in as top-level extras; Canhub nests them in one bundle extra.
     */
    override fun createIntent(context: Context, input: CropImageContractOptions): Intent =
        Intent(context, CropImageActivity::class.java)
            .putExtra(CROP_IMAGE_EXTRA_SOURCE, input.uri)
            .putExtra(CROP_IMAGE_EXTRA_OPTIONS, input.cropImageOptions)

    override fun parseResult(resultCode: Int, intent: Intent?): CropImageView.CropResult {
        // Takes the cropped uri from the intent's data; Canhub reads a parcelled result extra
        // instead.
        val uri = intent?.data?.takeIf { resultCode == Activity.RESULT_OK }
        return CropImageView.CropResult(uri, if (uri == null) Exception("cropping has been cancelled by the user") else null)
    }

    companion object {
        const val CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE"
        const val CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS"
    }
}

class CropImageView {
    /** The image to crop (the stand-in only keeps it). */
    var imageUri: Uri? = null

    fun setImageUriAsync(uri: Uri?) { imageUri = uri }

    open class CropResult(val uriContent: Uri?, val error: Exception?)
}

/**
 * The cropping screen the contract starts; the host stands in for what it shows. Obfuscated
 * members: V = the picked image's uri, X = its crop view, E = end without a result.
 */
open class CropImageActivity : androidx.activity.ComponentActivity() {
    var V: Uri? = null
    var X: CropImageView? = null

    fun E() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
