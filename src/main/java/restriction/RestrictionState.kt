/*
 * Holds restriction UI flags; defaults mean hidden button, unchecked status, no loading.
 */
package restriction

import app.chat.compose.CheckState

data class RestrictionState(
    val isButtonVisible: Boolean = false,
    val joinWelnetixStatus: CheckState = CheckState.UNCHECKED,
    val showLoading: Boolean = false,
)
