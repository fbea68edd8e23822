/*
 * Action object that makes VerifyCodeViewModel validate the typed code and run a verification
 * flow.
 */
package app.auth

data object ClickVerifyAccount: VerifyAction()
