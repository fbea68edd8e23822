/*
 * Immutable screen state whose defaults are an unchecked box, no spinner and no error.
 */
package app.guidelines

import app.chat.compose.CheckState

data class SafePlaceState(
    val communityGuidelineStatus: CheckState = CheckState.UNCHECKED,
    val showLoading: Boolean = false,
    val guidelineError: String? = null
)
