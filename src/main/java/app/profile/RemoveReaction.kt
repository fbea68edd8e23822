/*
 * Identifies a reaction to remove by its reactionId. Equality, hashing and toString depend only on
 * that single string value.
 */
package app.profile

class RemoveReaction(val reactionId: String) : StateAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveReaction) return false
        if (reactionId != other.reactionId) return false
        return true
    }

    override fun hashCode(): Int {
        return reactionId.hashCode()
    }

    override fun toString(): String {
        return "RemoveReaction(reactionId=$reactionId)"
    }
}
