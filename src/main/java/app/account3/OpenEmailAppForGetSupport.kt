/*
 * Singleton navigation command without payload, for opening email for support.
 */
package app.account3

data object OpenEmailAppForGetSupport : NavigationEvent()
