/*
 * Another ProfileEvent subtype holding one userBio string; data class equality compares that
 * string.
 */
package app.profile.bio

data class OnUserBioChange(val userBio: String) : ProfileEvent()
