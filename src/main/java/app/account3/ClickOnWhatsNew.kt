/*
 * Stateless singleton intent in the SettingsEvent hierarchy, for what's new.
 */
package app.account3

data object ClickOnWhatsNew : SettingsEvent()
