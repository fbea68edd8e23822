package app.imagepicker.events

/** The picked image is being read (true) or done (false). */
data class CropLoading(val isLoading: Boolean) : UiEvent()
