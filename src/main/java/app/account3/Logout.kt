/*
 * Stateless singleton intent in the SettingsEvent hierarchy, for logging out.
 */
package app.account3

data object Logout : SettingsEvent()
