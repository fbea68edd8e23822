/*
 * Stateless singleton intent in the SettingsEvent hierarchy, for personal details.
 */
package app.account3

data object ClickOnPersonalDetail : SettingsEvent()
