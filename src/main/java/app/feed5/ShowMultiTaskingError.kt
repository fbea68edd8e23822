/*
 * Stateless dialog state whose instances all compare equal and share one fixed hash code.
 */
package app.feed5

object ShowMultiTaskingError : DialogState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowMultiTaskingError) return false
        return true
    }

    override fun hashCode(): Int {
        return 565089433
    }

    override fun toString(): String {
        return "ShowMultiTaskingError"
    }
}
