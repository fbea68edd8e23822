/*
 * Sealed base for profile actions, such as GoBack carrying a profile.
 */
package app.pronoun

sealed class ProfileAction
