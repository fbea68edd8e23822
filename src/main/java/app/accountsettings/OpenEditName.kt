/*
 * A PersonalDetailIntent that carries one name string.
 */
package app.accountsettings

data class OpenEditName(val name : String): PersonalDetailIntent()
