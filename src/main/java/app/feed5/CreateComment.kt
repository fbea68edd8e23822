/*
 * Event asking for a new comment on a post, optionally with image bytes, alt text and orientation.
 * Equality, hashing and the text form are written by hand.
 */
package app.feed5

import util.StringHelpers as ToStringHelper
import util.StringHelpers as RequestFactory
import util.StringHelpers as StringUtil
import java.util.Arrays

class CreateComment(
    val content: String,
    val postId: String,
    val imageBytes: ByteArray? = null,
    val altText: String? = null,
    val imageOrientation: String? = null
) : ReportScreenEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateComment) return false
        if (this.content != other.content) return false
        if (this.postId != other.postId) return false
        if (this.imageBytes != other.imageBytes) return false
        if (this.altText != other.altText) return false
        if (this.imageOrientation != other.imageOrientation) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.content.hashCode()
        // Folds postId in through StringUtil.addHash, then adds the array's content hash, which is
        // 0 when no image is attached.
        result = StringUtil.addHash((31 * result), this.postId, 31) + (this.imageBytes?.let { Arrays.hashCode(it) } ?: 0)
        result = (31 * result) + (this.altText?.hashCode() ?: 0)
        return (31 * result) + (this.imageOrientation?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // Arrays.toString lists the byte values in brackets, or gives "null" when there is no
        // image.
        val imageBytesString = Arrays.toString(this.imageBytes)
        val builder = StringBuilder("CreateComment(content=")
        builder.append(this.content)
        builder.append(", postId=")
        // Appends postId and the next labels in order, so the output reads content, postId, image,
        // altText, imageOrientation.
        RequestFactory.appendAll(builder, this.postId, ", image=", imageBytesString, ", altText=")
        return ToStringHelper.appendAndBuild(builder.append(this.altText).append(", imageOrientation="), this.imageOrientation, ")")
    }
}
