/*
 * Singleton settings event sent when the error banner is dismissed.
 */
package app.account3

data object ClearError : SettingsEvent()
