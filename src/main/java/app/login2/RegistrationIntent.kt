package app.login2

/**
 * Sealed, so every user action on the registration form is one of the known subclasses.
 */
sealed class RegistrationIntent
