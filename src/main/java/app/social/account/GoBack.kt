package app.social.account

import app.dto3.SocialDto

/**
 * Go back to previous screen
 */
data class GoBack(
    val socialDto: SocialDto?
) : NavigationEvent()
