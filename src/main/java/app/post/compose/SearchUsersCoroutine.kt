/*
 * Sets the loading flag, then collects the search results into a SearchUsersAction.
 */
package app.post.compose

suspend fun CreatePostViewModel.searchUsers(searchTerm: String) {
    reduceState { it.copy(isLoading = true) }

    searchUserUseCase(searchTerm)
        .collect(SearchUsersAction(this, 12, searchTerm))
}
