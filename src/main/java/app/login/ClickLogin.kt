/*
 * Singleton login intent with no data, for the login click.
 */
package app.login

data object ClickLogin : LoginIntent()
