/*
 * Sealed root type for home screen route values.
 */
package app.home

sealed class HomeRoute
