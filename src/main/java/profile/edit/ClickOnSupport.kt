package profile.edit

import dto.UserProfileDto

/**
 * The profile may be null and is passed through unchanged with the support action.
 */
data class ClickOnSupport(val acmeUserProfileDto: UserProfileDto?) : ScreenAction()
