package app.forgotpassword

/**
 * Intents the forgot-password screen sends to [ForgotPasswordViewModel]; the Java intents extend it
 * by super(null).
 */
abstract class ForgotPasswordIntent protected constructor() {
    /** The constructor the Java subclasses call as super(null). */
    protected constructor(marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this()
}

/** The typed e-mail address. */
data class EnterForgotPasswordEmail(val email: String) : ForgotPasswordIntent()

/** Asks the backend to send a password-reset code to the typed address. */
object ClickSendResetCode : ForgotPasswordIntent()
