package app.notifications.settings

/**
 * No subclasses are declared, so the when branches in handleIntent have no cases to match.
 */
sealed class NotificationIntent
