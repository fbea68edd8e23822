/*
 * Intent sent once notification permission is granted; it triggers the notification setup call
 * first.
 */
package app.notifications.permission

internal data object ClickTurnOnNotification : NotificationIntent()
