/*
 * Packs three unrelated actions into one Function0, chosen by mode: a tap on an image slot, a
 * choice between discarding and confirming, and a hash value. payload and extra change type with
 * mode, so the caller must pair them the way each branch casts them, or the casts fail.
 */
package profile.edit

import androidx.compose.runtime.MutableState
import app.attachments.CreatePostAction
import io.getstream.chat.android.models.Reaction

private class ProfileActionLambda(
    private val mode: Int,
    private val flag: Boolean,
    private val payload: Any,
    private val extra: Any?,

) : Function0<Any> {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                // In mode 0, flag means another upload is running, so a ShowMessage is sent
                // instead of opening the slot, and extra must hold the slot index as decimal text.
                val onIntent = payload as (ViewIntent) -> Unit
                val index = extra as String
                // index.toInt() runs only when flag is false, so only then does a non-numeric
                // extra throw NumberFormatException; for example, flag false and extra "2" send
                // ImageIndex(show = true, index = 2).
                onIntent(
                    when {
                        flag -> ShowMessage(
                            show = true,
                            message = "Please wait. Other image upload is in progress."
                        )

                        else -> ImageIndex(
                            show = true,
                            index = index.toInt()
                        )
                    }
                )
                // Returns Unit as the Any result, because modes 0 and 1 act only through side
                // effects.
                return Unit
            }

            1 -> {
                val action = payload as (CreatePostAction) -> Unit
                val state = extra as MutableState<Boolean>
                // When flag is false, DiscardAction is sent at once; when flag is true, nothing is
                // sent and the state is only set to true.
                when {
                    !flag -> {
                        action(CreatePostAction.DiscardAction)
                    }

                    else -> {
                        state.value = true
                    }
                }
                return Unit

            }

            else -> {
                // Hash key built from the reaction, the flag and the optional text
                val reaction = payload as Reaction
                // Each step multiplies by 31 and adds the next hashCode; a null extra adds 0, and
                // Int overflow wraps around without an error.
                return ((reaction.hashCode() - 116857809) * 31 + flag.hashCode()) * 31 +
                    (extra?.hashCode() ?: 0)
            }
        }
    }
}
