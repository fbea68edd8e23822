/*
 * A PersonalDetailIntent that carries one email string.
 */
package app.accountsettings

data class OpenEditEmailScreen(val email : String): PersonalDetailIntent()
