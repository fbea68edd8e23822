/*
 * Profile event subtype that carries one bio string as its only value.
 */
package app.profile.bio

data class ClickOnSave(val userBio: String) : ProfileEvent()
