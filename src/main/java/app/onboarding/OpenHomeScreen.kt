/*
 * One-off event asking the UI to open the home screen.
 */
package app.onboarding

data object OpenHomeScreen : Screen()
