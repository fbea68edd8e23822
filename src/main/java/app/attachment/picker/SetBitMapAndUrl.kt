/*
 * Intent that carries a bitmap and its source uri, which may be null.
 */
package app.attachment.picker

import android.graphics.Bitmap
import android.net.Uri

data class SetBitMapAndUrl(val bitmap: Bitmap, val imageUri: Uri?) : BannerIntent()
