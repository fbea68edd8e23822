package app.forgotpassword

/** What the forgot-password screen shows. */
data class ForgotPasswordState(
    val email: String = "",
    val errorMessage: String = "",
    val showAccountNotExistError: Boolean = false,
    val showLoading: Boolean = false,
)

/** Sent once the reset code is on its way: the screen opens code verification for [email]. */
data class OpenResetCodeVerification(val email: String)
