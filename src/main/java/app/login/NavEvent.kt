/*
 * Sealed root of login navigation events, such as opening home or forgot-password.
 */
package app.login

sealed class NavEvent
