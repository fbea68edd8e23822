package app.effects

/**
 * With [mode] 0, takes the first element of [list] on each invocation, or `null` once it's empty.
 * With any other mode, returns [list] itself.
 */
internal class ListFirstSupplier(
    private val list: MutableList<Any?>,
    private val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (mode) {
            // Removing index 0 consumes the list from the front, so each call yields the next
            // element; a non-Interest element fails the cast.
            0 -> (if (list.isEmpty()) null else list.removeAt(0)) as Interest?
            else -> list
        }
}
