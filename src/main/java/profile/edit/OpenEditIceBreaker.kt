/*
 * Destination variant carrying an optional selected ice breaker prompt; null is allowed.
 */
package profile.edit

import app.dto3.IceBreakerPromptDto

data class OpenEditIceBreaker(val selectedIceBreakerPromptDto: IceBreakerPromptDto?) : Destination()
