/*
 * Uploads a comment reply: it reduces state with a ProfileField, wraps an UploadAttachmentFlow
 * together with RetryPolicy(3, 9, null), and then collects the result.
 */
package app.feed5

import app.feed.UploadAttachmentFlow
import app.feed.action.ProfileField
import app.account2.RetryOptions as RetryPolicy
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import result.Result

class UploadFlow(
    val viewModel: PostCommentsViewModel,
    val userId: String,
    val title: String,
    val imageBytes: ByteArray?,
    val contentType: String?,
    val fileName: String?
) {
    suspend operator fun invoke() {
        viewModel.reduceState(ProfileField(title, 17))
        val uploader = viewModel.createCommentReplyUseCase
        val uploadFlow = Jh.C_2(
            flow { UploadAttachmentFlow(uploader, userId, title, imageBytes, contentType, fileName).initialize(this) },
            RetryPolicy(3, 9, null)
        )
        // ActionFlowCollector runs before anything is emitted, ClearCacheOnError runs when the
        // flow ends, and each item must be a Result or the cast throws.
        uploadFlow
            .onStart { ActionFlowCollector(viewModel)(this) }
            .onCompletion(ClearCacheOnError(viewModel))
            .collect { PostStatusCollector(1, viewModel).emit(it as Result<Any?>) }
    }
}
