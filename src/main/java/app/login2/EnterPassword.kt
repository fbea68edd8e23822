/*
 * A registration intent that carries the entered password text; as a data class, two instances are
 * equal when their text matches.
 */
package app.login2

data class EnterPassword(val password: String) : RegistrationIntent()
