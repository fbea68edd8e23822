/*
 * Intent sent when notification permission is denied or still missing; it leads straight to the
 * next screen.
 */
package app.notifications.permission

internal data object ClickNoThanks : NotificationIntent()
