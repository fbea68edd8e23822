/*
 * The base type for the personal-detail intents.
 */
package app.accountsettings

sealed class PersonalDetailIntent
