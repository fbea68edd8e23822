/*
 * Singleton navigation event with no data, requesting the home screen.
 */
package app.login

data object OpenHomeScreen : NavEvent()
