package app.pronoun

import app.profile.dto.UpdateProfileResponseDto as UserProfileResponse

/**
 * Action to go back, carrying the user profile if there is one
 */
data class GoBack(val userProfile: UserProfileResponse?) : ProfileAction()
