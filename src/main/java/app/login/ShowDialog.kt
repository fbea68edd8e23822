package app.login

/** Shows or closes the account-not-exist dialog. */
data class ShowDialog(val show: Boolean) : LoginIntent()
