/*
 * Singleton destination, emitted when saving the username returns Ok.
 */
package app.chooseusername

public data object OpenChoosePreferencesScreen : ChooseUsernameDestination()
