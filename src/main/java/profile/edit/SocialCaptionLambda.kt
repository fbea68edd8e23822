/*
 * Function1 over Any. Modes 0 and 1 write an accessibility label onto a semantics receiver and
 * return Unit; any other mode returns a new CreatePostState.
 */
package profile.edit

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.post.compose.CreatePostState

// Modes 0 and 1 set the accessibility description of a social handle, any other mode copies the post state.
private class SocialCaptionLambda(
    private val mode: Int,
    private val userId: String?,
    private val caption: String
) : Function1<Any, Any> {
    override fun invoke(receiver: Any): Any {
        when (mode) {
            0 -> {
                val contentDescription = buildString {
                    // A null or empty userId falls back to caption; userId "abc" gives "Instagram
                    // Userid abc".
                    append(if (userId.isNullOrEmpty()) caption else "Instagram Userid ${userId}")
                }
                (receiver as SemanticsPropertyReceiver).contentDescription = contentDescription
                return Unit
            }

            1 -> {
                // Same rule with a different prefix: userId "abc" gives "Tiktok userid abc", and
                // an empty userId gives caption.
                val contentDescription = buildString {
                    append(
                        if (userId.isNullOrEmpty()) caption else "Tiktok userid ${userId}"
                    )
                }
                (receiver as SemanticsPropertyReceiver).contentDescription = contentDescription
                return Unit
            }

            else -> {
                // copy leaves the receiver untouched and returns a new state with userId as
                // firstNameError and caption as lastNameError; a null userId sets that error to
                // null.
                return (receiver as CreatePostState).copy(
                    firstNameError = userId,
                    lastNameError = caption
                )
            }
        }
    }
}
