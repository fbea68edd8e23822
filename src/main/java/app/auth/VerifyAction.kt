package app.auth

/**
 * Base type for user intents handled by VerifyCodeViewModel.
 */
sealed class VerifyAction {
    /** The intents under the names the verify-email screen sends them by (its VerifyCodeIntent). */
    companion object {
        val ResendCode: VerifyAction get() = ClickSendCodeAgain
        fun CodeChanged(code: String): VerifyAction = EnterCode(code)
        val Verify: VerifyAction get() = ClickVerifyAccount
        val Help: VerifyAction get() = ShowHelp(true)
        val DismissSupport: VerifyAction get() = ShowHelp(false)
    }
}

/** The verify-email screen's intents (VerifyAction's companion holds their names). */
typealias VerifyCodeIntent = VerifyAction

/** Shows or hides the support sheet. */
data class ShowHelp(val show: Boolean) : VerifyAction()
