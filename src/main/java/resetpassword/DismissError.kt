package resetpassword

/** Closes the error dialog. */
internal data object DismissError : ResetPasswordIntent()
