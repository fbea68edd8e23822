package app.accountsettings

/**
 * Sealed, so a when over it must list every subclass shown or have an else branch.
 */
sealed class AccountSettingsIntent
