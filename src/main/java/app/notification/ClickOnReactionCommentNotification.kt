/*
 * Intent built from a notification's target id, naming the feed to open.
 */
package app.notification

data class ClickOnReactionCommentNotification(val feedId: String) : NotificationAction()
