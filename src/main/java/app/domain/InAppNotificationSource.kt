package app.domain

/**
 * The in-app notification repository of app.account2; its callers reach the API through that class.
 */
interface InAppNotificationSource
