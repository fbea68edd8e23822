/*
 * Singleton navigation command without payload, for the block-user settings screen.
 */
package app.account3

data object OpenBlockUserSettingScreen : NavigationEvent()
