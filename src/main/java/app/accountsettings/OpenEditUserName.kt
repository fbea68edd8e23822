/*
 * A PersonalDetailIntent that carries one user-name string.
 */
package app.accountsettings

data class OpenEditUserName(val userName : String): PersonalDetailIntent()
