/*
 * Sealed base for UI events, so its subclasses are limited to this module and package.
 */
package app.profile

sealed class UiEvent
