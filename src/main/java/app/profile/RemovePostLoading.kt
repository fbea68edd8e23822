/*
 * UI event naming one post by id. Equality and hashing use only postId, so two events for the same
 * post compare equal.
 */
package app.profile

@Suppress("unused")
class RemovePostLoading(val postId : String) : UiEvent() {
    override fun toString(): String    {
        return "RemovePostLoading(postId=$postId)" 
    }
    override fun hashCode(): Int    {
        return postId.hashCode()
    }
    override fun equals(other: Any?): Boolean    {
        if (this === other) return true
        if (other !is RemovePostLoading) return false
        if (postId != other.postId) return false
        return true
    }
}
