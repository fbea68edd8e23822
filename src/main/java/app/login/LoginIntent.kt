/*
 * Sealed root of login intents; its subclasses are declared in this package.
 */
package app.login

sealed class LoginIntent
