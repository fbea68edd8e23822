package profile.edit

/**
 * Shows or hides the "I am" identities on the profile (set_i_am).
 */
data class ChangeProfileSetting(val isEnabled: Boolean) : ScreenAction()
