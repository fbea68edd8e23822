/*
 * Intent for the date of birth edit action, carrying the date as a String.
 */
package app.accountsettings

data class ClickOnDateOfBirthEdit(
    val dateOfBirth: String,
) : AccountSettingsIntent()
