/*
 * Root type for the navigation effects the login view model emits.
 */
package app.login2

sealed class NavigationEvent
