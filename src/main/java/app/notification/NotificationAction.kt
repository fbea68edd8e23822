package app.notification

/**
 * Intents the notification screen sends to its view model.
 */
sealed class NotificationAction
