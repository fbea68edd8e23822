package resetpassword

/** Shows or hides the password typed so far. */
internal data object TogglePasswordVisibility : ResetPasswordIntent()
