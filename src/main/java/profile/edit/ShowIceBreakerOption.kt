/*
 * Toggles the ice-breaker options, optionally for a selected prompt.
 */
package profile.edit

import app.dto3.IceBreakerPromptDto

data class ShowIceBreakerOption(
    val isShow: Boolean,
    val selectedIceBreakerPromptDto:IceBreakerPromptDto? = null) : ScreenAction()
