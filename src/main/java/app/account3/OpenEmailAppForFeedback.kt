/*
 * Singleton navigation command without payload, for opening email for feedback.
 */
package app.account3

data object OpenEmailAppForFeedback : NavigationEvent()
