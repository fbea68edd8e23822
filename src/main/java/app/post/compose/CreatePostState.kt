/*
 * Immutable state for the post composer: the loading flag, error messages, the current user's name
 * and image, and the user and hashtag suggestions.
 */
package app.post.compose

import app.feed.model.UserDetails

data class CreatePostState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val userName: String = "",
    val userImageUrl: String = "",

    // Lista de resultados de búsqueda
    val suggestedUsers: List<UserDetails> = emptyList(),
    val suggestedHashtags: List<String> = emptyList(),
    val suggestionError: String? = null,
)
