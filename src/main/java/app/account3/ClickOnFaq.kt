/*
 * Stateless singleton intent in the SettingsEvent hierarchy, for the FAQ.
 */
package app.account3

data object ClickOnFaq : SettingsEvent()
