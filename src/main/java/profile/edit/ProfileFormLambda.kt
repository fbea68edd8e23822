/*
 * Groups five form callbacks into one Function0, picked by mode. Depending on mode, state holds a
 * String, a TextFieldValue, a Boolean or a prompt list, and every branch reports through onIntent.
 */
package profile.edit

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.address.AddressEvent
import app.attachments.CreatePostAction
import app.questions.IceBreakerPrompt

private class ProfileFormLambda(
    val mode: Int,
    private val onIntent: (Any) -> Unit,
    private val state: MutableState<Any?>
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            // Modes 0 and 2 behave the same: they send the state's current text, which must be a
            // String or the cast fails.
            0 -> {
                onIntent(state.value as String)
            }

            1 -> {
                // Clears the field first, leaving empty text with the cursor at 0, and only then
                // asks for the current location.
                state.value = TextFieldValue("", TextRange(0, 0))
                onIntent(AddressEvent.FetchCurrentLocation)
            }

            2 -> {
                onIntent(state.value as String)
            }

            3 -> {
                // Resets the flag to false before onIntent is called with DiscardAction.
                state.value = false
                onIntent(CreatePostAction.DiscardAction)
            }

            else -> {
                // Copies the list instead of adding to the stored one, so the state receives a new
                // list object; for example, two prompts become three, the last one with empty
                // text.
                val updated = (state.value as List<IceBreakerPrompt>).toMutableList()
                updated.add(IceBreakerPrompt(""))
                // onIntent sees the new list before the state is replaced with it.
                onIntent(updated)
                state.value = updated
            }
        }
    }
}
