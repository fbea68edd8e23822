/*
 * Sealed root of one-off welcome events, such as opening the username or restriction screen with
 * the entered name.
 */
package app.pronouns

sealed class WelcomeEffect
