/*
 * A PersonalDetailIntent singleton that the effect handler emits after a successful case-1 result.
 */
package app.accountsettings

data object GoToMainScreen : PersonalDetailIntent()
