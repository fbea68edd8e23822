package app.login

/** Shows or hides the password as typed. */
data class TogglePasswordVisibility(val isPasswordVisible: Boolean) : LoginIntent()
