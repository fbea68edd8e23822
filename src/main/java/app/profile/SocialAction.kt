package app.profile

/**
 * Sealed so every social action subtype is declared in this module.
 */
sealed class SocialAction
