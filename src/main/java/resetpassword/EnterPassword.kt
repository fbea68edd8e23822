/*
 * Intent carrying the latest password text typed by the user.
 */
package resetpassword

internal data class EnterPassword(val password: String) : ResetPasswordIntent()
