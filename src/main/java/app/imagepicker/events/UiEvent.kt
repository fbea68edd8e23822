/*
 * Sealed root of these UI events, so a when over them can be exhaustive.
 */
package app.imagepicker.events

sealed class UiEvent
