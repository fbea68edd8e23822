/*
 * One-off event that tells the screen to navigate to the safe place screen.
 */
package app.notifications.permission

data object OpenSafePlaceIntent : ScreenIntent()
