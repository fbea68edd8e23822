package app.auth

/**
 * Base type for user intents handled by VerifyCodeViewModel.
 */
sealed class VerifyAction
