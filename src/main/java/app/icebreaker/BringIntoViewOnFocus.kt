/*
 * Turns focus changes into scroll requests: each time the state reports focused, it launches a
 * coroutine in the given scope that asks the requester to bring its element into view.
 */
package app.icebreaker

import kotlinx.coroutines.CoroutineScope
import extensions.launch
import focus.FocusState
import relocation.BringIntoViewRequester

private class BringIntoViewOnFocus(
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val coroutineScope: CoroutineScope
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            coroutineScope.launch {
                bringIntoViewRequester.bringIntoView()
            }
        }
    }
}
