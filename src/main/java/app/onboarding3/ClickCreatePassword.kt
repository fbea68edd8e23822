/*
 * Defines the action sent when the user taps Update.
 */
package app.onboarding3

data class ClickCreatePassword(val email: String) : EditPasswordAction()
