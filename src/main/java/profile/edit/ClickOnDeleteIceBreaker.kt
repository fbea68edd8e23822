/*
 * Event carrying the ice breaker prompt whose id the dispatcher deletes.
 */
package profile.edit

import app.dto3.IceBreakerPromptDto

data class ClickOnDeleteIceBreaker(val iceBreakerPromptDto: IceBreakerPromptDto) : ScreenAction()
