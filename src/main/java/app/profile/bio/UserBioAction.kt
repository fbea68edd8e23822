/*
 * Sealed base for actions the bio view model sends as effects, such as GoBack.
 */
package app.profile.bio

sealed class UserBioAction
