/*
 * Carries the field's full current text after each edit.
 */
package app.onboarding3

data class EnterPassword(val password: String) : EditPasswordAction()
