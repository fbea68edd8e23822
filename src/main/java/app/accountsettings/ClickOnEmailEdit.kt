/*
 * Intent for the email edit action, carrying the email as a String.
 */
package app.accountsettings

data class ClickOnEmailEdit(
    val email: String,
) : AccountSettingsIntent()
