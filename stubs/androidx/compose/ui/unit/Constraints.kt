// Stand-in for Compose UI's Constraints (androidx.compose.ui.unit): the width and height bounds a
// layout is measured in, as a plain value (the stand-in UI measures nothing itself).
package androidx.compose.ui.unit

/**
 * Unlike Compose UI's Constraints, this stub does not check the bounds against each other.
 */
data class Constraints(
    val minWidth: Int = 0,
    val maxWidth: Int = Infinity,
    val minHeight: Int = 0,
    val maxHeight: Int = Infinity,
) {
    val hasBoundedWidth: Boolean get() = maxWidth != Infinity
    val hasBoundedHeight: Boolean get() = maxHeight != Infinity
    /** No room on either axis. */
    val isZero: Boolean get() = maxWidth == 0 || maxHeight == 0

    companion object {
        const val Infinity = Int.MAX_VALUE
    }
}
