/*
 * Event carrying a chosen bitmap with an optional URI and optional bytes.
 */
package app.profile.image

import android.graphics.Bitmap
import android.net.Uri

class SetBitmapAndUrl(
    val bitmap: Bitmap,
    val imageUri: Uri?,
    val byteArray: ByteArray?
) : ProfileImageEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetBitmapAndUrl) return false
        if (bitmap != other.bitmap) return false
        if (imageUri != other.imageUri) return false
        // Arrays compare by reference, so two events are equal only when they share one byteArray
        // instance.
        if (byteArray != other.byteArray) return false
        return true
    }

    override fun hashCode(): Int {
        var result = bitmap.hashCode()
        result = 31 * result + (imageUri?.hashCode() ?: 0)
        // Hashing the contents stays consistent with equals, because one instance always has the
        // same contents. A null URI or array adds 0.
        result = 31 * result + (byteArray?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SetBitMapAndUrl(bitmap=$bitmap, imageUri=$imageUri, byteArray=${byteArray.contentToString()})"
    }


}
