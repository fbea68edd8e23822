package app.account3

/**
 * Intent fired when the notifications row is switched on or off.
 */
data class ToggleNotifications(val isEnabled: Boolean) : SettingsEvent()
