/*
 * Payload-free singleton intent for loading more read notifications.
 */
package app.notification

data object LoadMoreReadNotification : NotificationAction()
