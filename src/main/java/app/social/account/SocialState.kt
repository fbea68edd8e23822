/*
 * Immutable state holding a loading flag, user name, social text and error details.
 */
package app.social.account

data class SocialState(
    val isLoading: Boolean = false,
    val userName: String = "",
    val social: String = "",
    val isError: Boolean = false,
    val errorMessage: String? = null
)
