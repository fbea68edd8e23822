/*
 * Profile image event holding one non-null byte array.
 */
package app.profile.image

class UploadProfileImage(val byteArray: ByteArray) : ProfileImageEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadProfileImage) return false
        // Reference comparison: separate arrays with equal bytes give unequal events, even though
        // their content-based hashes match.
        if (byteArray != other.byteArray) return false
        return true
    }

    override fun hashCode(): Int {
        return byteArray.contentHashCode()
    }

    override fun toString(): String {
        return "UploadProfileImage(byteArray=${byteArray.contentToString()})"
    }

}
