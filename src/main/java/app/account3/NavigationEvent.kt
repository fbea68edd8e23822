/*
 * Sealed root of navigation commands, so handlers can match subtypes exhaustively.
 */
package app.account3

sealed class NavigationEvent
