/*
 * Stateless singleton intent in the SettingsEvent hierarchy, for getting support.
 */
package app.account3

data object ClickOnGetSupport : SettingsEvent()
