/*
 * Singleton navigation command without payload, for returning to the main screen.
 */
package app.account3

data object OpenMainScreen : NavigationEvent()
