/*
 * A PersonalDetailIntent that carries one date-of-birth string.
 */
package app.accountsettings

data class OpenEditDateOfBirth(val dob : String): PersonalDetailIntent()
