/*
 * Intent for the user name edit action, carrying the name as a String.
 */
package app.accountsettings

data class ClickOnUserNameEdit(
    val userName: String,
) : AccountSettingsIntent()
