/*
 * Action object that makes VerifyCodeViewModel request the code again for its stored email.
 */
package app.auth

data object ClickSendCodeAgain : VerifyAction()
