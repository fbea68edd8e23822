package app.chooseusername

/**
 * What the choose-username screen sends ChooseUsernameViewModel: the typed name and the button
 * that saves it.
 */
sealed class UserAction
