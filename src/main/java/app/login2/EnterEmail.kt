/*
 * A registration intent that carries the entered email text; as a data class, two instances are
 * equal when their text matches.
 */
package app.login2

data class EnterEmail(val email: String) : RegistrationIntent()
