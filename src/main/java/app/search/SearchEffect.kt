package app.search

/**
 * The search view model's effects for its screen.
 */
sealed class SearchEffect {
    /** The post [postId] leaves the post actions' state too. */
    data class RemovePost(val postId: String) : SearchEffect()
}
