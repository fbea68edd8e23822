package app.profile.image

/** The cropped profile image is being read and uploaded (or no longer is). */
data class CropLoading(val isLoading: Boolean) : ProfileImageEvent()
