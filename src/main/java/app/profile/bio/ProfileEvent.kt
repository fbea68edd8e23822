/*
 * Sealed base of the bio events, so a when over them can be exhaustive.
 */
package app.profile.bio

sealed class ProfileEvent
