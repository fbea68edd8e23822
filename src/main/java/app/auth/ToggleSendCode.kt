package app.auth

/**
 * Switches the code entry off and on (IntentDispatchLambda kinds 24 and 25). No view model of the
 * tree handles it yet, so it stands outside VerifyAction, whose handler's when lists every case.
 */
data class ToggleSendCode(val isTypingVerificationCode: Boolean)
