package app.forgotpassword

/** The error text the forgot-password screen shows changed. */
data class ErrorMessageChanged(val errorMessage: String) : ForgotPasswordIntent()
