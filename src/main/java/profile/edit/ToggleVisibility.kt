package profile.edit

/**
 * Shows or hides the support needs on the profile (set_show_support_needs).
 */
data class ToggleVisibility(val isEnabled: Boolean) : ScreenAction()
