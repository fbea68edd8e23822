/*
 * Payload-free singleton intent for loading more unread notifications.
 */
package app.notification

data object LoadMoreUnReadNotification : NotificationAction()
