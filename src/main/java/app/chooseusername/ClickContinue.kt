package app.chooseusername

/**
 * The continue button: saves the typed username.
 */
data object ClickContinue : UserAction()
