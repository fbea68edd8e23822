/*
 * A registration intent that carries the confirm-password text; as a data class, two instances are
 * equal when their text matches.
 */
package app.login2

data class EnterConfirmPassword(val confirmPassword: String) : RegistrationIntent()
