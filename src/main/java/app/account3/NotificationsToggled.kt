package app.account3

/**
 * Tells the screen that notifications were switched, so it opens the matching notification screen.
 */
data class NotificationsToggled(val isEnabled: Boolean) : NavigationEvent()
