/*
 * Immutable bio screen state that the view model replaces through copy in setState.
 */
package app.profile.bio

data class UserBioState(
	val isLoading: Boolean = false,
	val isError: Boolean = true,
	val errorMessage: String? = null,
	val userBio: String = "",
)
