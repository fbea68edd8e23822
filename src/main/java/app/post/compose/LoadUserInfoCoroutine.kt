package app.post.compose

/**
 * A null name or image URL becomes an empty string, so the state never holds null here.
 */
suspend fun CreatePostViewModel.loadUserInfo() {
    val name = userStorage.getName().orEmpty()
    val imageUrl = userStorage.getImageUrl().orEmpty()
    reduceState { it.copy(userName = name, userImageUrl = imageUrl) }
}
