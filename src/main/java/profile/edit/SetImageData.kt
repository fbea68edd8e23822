/*
 * Carries a picked image as a bitmap, a URI or bytes, with its slot (default 0) and an orientation
 * that defaults to "vertical".
 */
package profile.edit

import android.graphics.Bitmap
import android.net.Uri

data class SetImageData(
    val bitmap: Bitmap?,
    val imageUri: Uri?,
    val imagePosition: Int = 0,
    val byteArray: ByteArray? = null,
    val orientation:String = "vertical"
) : ScreenAction()
