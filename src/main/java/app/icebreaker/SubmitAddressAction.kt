/*
 * Two submit callbacks turn screen state into intents for the caller's handler. The first hides
 * the keyboard and sends an icebreaker add/edit intent built from a prompt id, the typed text and
 * the screen id. The second chooses one of three thread paths: open post actions and clear when
 * the icon flag is set, report the content error and clear when one exists, or else send a new
 * comment or a reply.
 */
package app.icebreaker

import app.feed5.ClearCreateComment
import app.feed5.CreateComment
import app.feed5.CreateCommentReply
import app.feed5.InappropriateContentError
import app.feed5.PostActions
import app.feed5.ThreadScreenIntent
import app.feed5.ThreadScreenState
import coroutines.Job
import navigation.Navigator
import platform.KeyboardController
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import textinput.TextFieldValue
import kotlin.reflect.KFunction1

private class SubmitAddressAction (
    private val state: AddEditIceBreakerState,
    private val onIntent: (AddEditIceBreakerIntent) -> Unit,
    private val textFieldValue:  MutableState<TextFieldValue>,
    private val screen: IceBreakersScreen,
    private val prompt: KeyboardController?) : () -> Unit {
    override fun invoke() {
        // The keyboard is hidden before the intent is sent, and a null controller simply skips
        // this step.
        prompt?.hide()
        // The prompt DTO's id wins, then the icebreaker DTO's id, and 0 is sent when both are
        // null, for example when the prompt DTO is null and the icebreaker id is 7, the result is
        // 7.
        val promptId = state.iceBreakerPromptDto?.iceBreakerPromptId ?: state.iceBreakersDto?.id ?: 0
        val data = AddEditIcebreaker(promptId, textFieldValue.value.annotatedString.text,screen.screenId)
        onIntent.invoke(data)
    }
}

private class SubmitAddressAction1 (private val state: ThreadScreenState,
                                    private val onIntent: KFunction1<ThreadScreenIntent, Job>,
                                    private val  clickIcon: State<Boolean>,
                                    private val navigator: Navigator,
                                    private val post: PostActions) : () -> Unit {
    override fun invoke() {
        if (clickIcon.value) {
            val postIdForEdit = state.createComment?.second?.let { it.postId }

            if (postIdForEdit != null) {
                val route = PostActions(postIdForEdit)
                // This checks only the type of the top entry, so any PostActions already on top,
                // even one for another post, blocks a second push.
                if (navigator.lastItem !is PostActions) {
                    navigator.push(route)
                }
            }

            onIntent.invoke(ClearCreateComment)
        } else if (state.commentErrorMessage != null) {
            // The error is reported first and the draft cleared after, so the handler sees both in
            // this order.
            onIntent.invoke(InappropriateContentError)
            onIntent.invoke(ClearCreateComment)
        } else {
            val parentId = state.createComment?.second?.parentId
            // A parentId equal to the post's id means a top-level comment, and any other id means
            // a reply. A null parentId that differs from post.postId sends nothing. Null content
            // becomes "" on both paths, while altText defaults to "" only for replies.
            if (post.postId == parentId) {
                val action = CreateComment(
                    content = state.content ?: "",
                    postId = post.postId,
                    image = state.image,
                    altText = state.altText,
                    imageOrientation = state.imageOrientation,
                )
                onIntent.invoke(action)
            } else {
                parentId?.let {
                    val action = CreateCommentReply(
                        content = state.content ?: "",
                        parent = parentId!!,
                        image = state.image,
                        altText = state.altText ?: "",
                        imageOrientation = state.imageOrientation,
                    )
                    onIntent.invoke(action)
                }
            }
        }
    }

}
