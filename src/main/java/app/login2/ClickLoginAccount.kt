/*
 * A payload-free registration intent, sent when the already-registered dialog's log-in button is
 * clicked.
 */
package app.login2

data object ClickLoginAccount : RegistrationIntent()
