/*
 * A SocialAction that carries one SocialTypeWiseDto as its only data.
 */
package app.profile

import app.dto3.SocialTypeWiseDto

data class OpenSocialApp(val socialTypeWiseDto: SocialTypeWiseDto) : SocialAction()
