/*
 * Sealed root for the user intents that screens pass to sendIntent.
 */
package app.account3

sealed class SettingsEvent
