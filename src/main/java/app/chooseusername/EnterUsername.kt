package app.chooseusername

/**
 * The username field's text, sent on each change; the availability check follows a second later.
 */
data class EnterUsername(val username: String) : UserAction()
