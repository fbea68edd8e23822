/*
 * One shared UiEvent instance with no fields, so every use refers to the same object.
 */
package app.profile

data object OpenSettingsScreen: UiEvent()
