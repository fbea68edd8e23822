/*
 * A reducer picked by kind: it either stores the typed text or clears both prompt error fields.
 */
package app.icebreaker

/**
 * The ice-breaker editor's merged state reducer for the events that change only the screen: kind 0
 * keeps the text the user typed (OnTextEntered), kind 1 closes the editor's error (DismissEditor),
 * the reverse of what an empty prompt sets (app.filter.ActionFactory kind 1).
 */
class EventCoroutine(private val event: Event, private val kind: Int) : (AddEditIceBreakerState) -> AddEditIceBreakerState {
    /**
     * Every kind other than 0 clears the errors, not just kind 1.
     */
    override fun invoke(state: AddEditIceBreakerState): AddEditIceBreakerState = when (kind) {
        // Kind 0 must be built with an OnTextEntered; any other event throws ClassCastException
        // here.
        0 -> state.copy(enteredText = (event as OnTextEntered).enteredText)
        else -> state.copy(showPromptTypeError = false, showPromptErrorMessage = null)
    }
}
