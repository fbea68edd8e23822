/*
 * Singleton navigation command without payload, for opening the FAQ screen.
 */
package app.account3

data object OpenFaq : NavigationEvent()
