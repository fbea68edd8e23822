package app.post.compose

/**
 * A null name or username becomes an empty string, so the state never holds null here.
 */
suspend fun CreatePostViewModel.loadUserInfo() {
    val name = userStorage.getName().orEmpty()
    val username = userStorage.getUsername().orEmpty()
    reduceState { it.copy(userName = name, userImageUrl = username) }
}
