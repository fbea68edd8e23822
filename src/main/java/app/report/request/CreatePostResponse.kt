package app.report.request

import app.feed2.Activity2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The defaults match the default checks in CreatePostResponseSerializer; changing one means
 * changing the other.
 */
@Serializable
data class CreatePostResponse(
    val code: Int? = 0,
    val data: Activity2? = null,
    val message: String? = "",
    val success: Boolean? = false
) {
    companion object {
        /**
         * Returns the hand-written serializer, so it must be kept in step with the fields.
         */
        fun serializer(): KSerializer<CreatePostResponse> = CreatePostResponseSerializer
    }
}
