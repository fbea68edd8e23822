/*
 * Turns each SearchIntent into a change of CreatePostState.
 */
package app.post.compose

import app.ipc.CoroutineLauncher

suspend fun CreatePostViewModel.processIntent(intent: SearchIntent) {
    // The user search runs in its own launched coroutine, so this call returns without waiting for
    // results.
    when (intent) {
        is GetSuggestedUsers ->
            CoroutineLauncher.launch(this) { searchUsers(intent.searchTerm) }

        is GetSuggestedHashtags ->
            // Búsqueda local entre los hashtags predeterminados
            reduceState {
                // Case-insensitive substring match: "P" keeps only "pets", and an empty term keeps
                // all four defaults.
                it.copy(suggestedHashtags = defaultHashtags.filter { tag ->
                    tag.contains(intent.searchTerm, ignoreCase = true)
                })
            }

        is ClearErrors ->
            reduceState { it.copy(errorMessage = null) }

        is ClearSuggestions ->
            reduceState { it.copy(suggestedUsers = emptyList()) }
    }
}
