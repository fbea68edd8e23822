package app.preference

/**
 * The "show this on my profile" switch of the preference screen, with the value it was set to.
 */
internal data class SetShowThisOnMyProfile(val value: Boolean) : PreferenceIntent()
