/*
 * Singleton navigation command without payload, for opening the what's-new screen.
 */
package app.account3

data object OpenWhatsNew : NavigationEvent()
