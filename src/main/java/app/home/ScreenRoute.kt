/*
 * Sealed root type of the Open*Screen route values.
 */
package app.home

sealed class ScreenRoute
