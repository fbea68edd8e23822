/*
 * Intent that carries the picked image bytes. Its toString prints their contents rather than the
 * array's identity.
 */
package app.attachment.picker

data class UploadProfileImage(val byteArray: ByteArray) : BannerIntent() {
    override fun toString(): String =
        "UploadProfileImage(byteArray=${byteArray.contentToString()})"
}
