/*
 * A registration intent with no payload; as a data object it is a single instance that prints by
 * name.
 */
package app.login2

data object ClickCreateAccount : RegistrationIntent()
