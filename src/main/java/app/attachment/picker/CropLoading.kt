package app.attachment.picker

/** The cropped banner image is being read and uploaded (or no longer is). */
data class CropLoading(val isLoading: Boolean) : BannerIntent()
