/*
 * Singleton navigation command without payload, for opening personal details screen.
 */
package app.account3

data object OpenPersonalDetail : NavigationEvent()
