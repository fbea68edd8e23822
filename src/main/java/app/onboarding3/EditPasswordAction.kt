package app.onboarding3

/**
 * Every user intent that this screen sends to its view model.
 */
sealed class EditPasswordAction
