/*
 * Navigation event sent when the notification-permission flag in state is still false.
 */
package app.login

internal data object AskNotificationPermission : NavEvent()
