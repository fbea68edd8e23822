/*
 * Stateless dialog state whose instances all compare equal and share one hash code.
 */
package app.feed5

object ShowCommunityGuidelineDialog : DialogState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowCommunityGuidelineDialog) return false
        return true
    }

    override fun hashCode(): Int {
        // A fixed value keeps hashCode consistent with equals.
        return -1524605798
    }

    override fun toString(): String {
        return "ShowCommunityGuidelineDialog"
    }
}
