/*
 * Sealed base of the UI events, so a when over its subclasses can be exhaustive.
 */
package app.match

sealed class UiEvent
