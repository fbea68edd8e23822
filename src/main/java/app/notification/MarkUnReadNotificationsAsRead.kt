/*
 * Intent carrying the ids of notifications to mark read, packed into one string.
 */
package app.notification

data class MarkUnReadNotificationsAsRead(val notificationIds: String) : NotificationAction()
