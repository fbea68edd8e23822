/*
 * One-off event asking the UI to open the log-in screen.
 */
package app.onboarding

data object OpenLogInScreen : Screen()
