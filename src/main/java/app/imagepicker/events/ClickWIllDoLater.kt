/*
 * Singleton UiEvent with no data; as a data object it also gets a readable toString.
 */
package app.imagepicker.events

data object ClickWillDoLater: UiEvent()
