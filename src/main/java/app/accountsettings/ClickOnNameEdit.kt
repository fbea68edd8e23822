/*
 * Intent for the name edit action, carrying the name as a String.
 */
package app.accountsettings

data class ClickOnNameEdit(
    val name: String,
) : AccountSettingsIntent()
