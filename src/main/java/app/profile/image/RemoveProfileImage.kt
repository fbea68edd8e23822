package app.profile.image

/** Asks for the saved profile picture to be removed. */
data object RemoveProfileImage : ProfileImageEvent()
