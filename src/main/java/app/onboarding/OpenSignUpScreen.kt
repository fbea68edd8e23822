/*
 * One-off event asking the UI to open the sign-up screen.
 */
package app.onboarding

data object OpenSignUpScreen : Screen()
