/*
 * Intent raised when the user submits; carries the account email.
 */
package resetpassword

internal data class ClickCreatePassword(val email: String) : ResetPasswordIntent()
