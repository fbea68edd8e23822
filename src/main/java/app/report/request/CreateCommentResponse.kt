package app.report.request

import app.feed2.ReactionUser
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Each field is nullable and has a default, so missing or null fields from the server do not fail
 * decoding.
 */
@Serializable
data class CreateCommentResponse(
    val code: Int? = 0,
    val data: ReactionUser? = null,
    val message: String? = "",
    val success: Boolean? = false
) {
    companion object {
        /**
         * Points at the hand-written serializer, so changes to the fields have to be made there as
         * well.
         */
        fun serializer(): KSerializer<CreateCommentResponse> = CreateCommentResponseSerializer
    }
}
