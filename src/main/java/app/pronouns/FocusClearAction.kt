/*
 * Clears focus through focusManager and then reports to onIntent: kind 0 sends FocusChanged(true),
 * while any other kind sends Closed(true).
 */
package app.pronouns

import androidx.compose.ui.focus.FocusManager

class FocusClearAction(
    private val focusManager: FocusManager,
    private val onIntent: (ProfileIntent) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                focusManager.clearFocus()
                onIntent(ProfileIntent.FocusChanged(true))
            }
            else -> {
                focusManager.clearFocus()
                onIntent(ProfileIntent.Closed(true))
            }
        }
    }
}
