/*
 * Stateless singleton intent in the SettingsEvent hierarchy, for blocking users.
 */
package app.account3

data object ClickOnBlockUser : SettingsEvent()
