/*
 * UiEvent that carries one SocialTypeWiseDto; equality and copy come from the data class.
 */
package app.profile

import app.dto3.SocialTypeWiseDto

data class OpenSocialApp(val socialTypeWiseDto: SocialTypeWiseDto): UiEvent()
