package profile.edit

/**
 * Shows or hides the health tags on the profile (set_show_health).
 */
data class EnableDisplaySetting(val isEnabled: Boolean) : ScreenAction()
