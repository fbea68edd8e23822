/*
 * Sealed root for UI events, so its subclasses must live in this package and module.
 */
package app.social.account

sealed class UiEvent
