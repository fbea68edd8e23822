package app.notification

/**
 * Sealed so a when over destinations can cover every case without an else branch.
 */
sealed class NotificationDestination
