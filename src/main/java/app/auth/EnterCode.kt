/*
 * Action carrying the typed code, which VerifyCodeViewModel copies unchanged into the state's code
 * field.
 */
package app.auth

data class EnterCode(val code: String): VerifyAction()
