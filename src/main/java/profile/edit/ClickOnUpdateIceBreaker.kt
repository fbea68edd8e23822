/*
 * An action carrying the non-null ice-breaker prompt to update.
 */
package profile.edit

import app.dto3.IceBreakerPromptDto

data class ClickOnUpdateIceBreaker(val iceBreakerPromptDto: IceBreakerPromptDto) : ScreenAction()
