/*
 * Wraps a no-argument callback as a function object tagged with an index. Invoking it runs the
 * callback exactly once, and the index, including negative or large values, only picks a branch,
 * so it never changes the outcome.
 */
package app.account3

// Every index invokes the same wrapped callback.
internal class IndexedCallback(
    private val index: Int,
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> callback()
            1 -> callback()
            2 -> callback()
            3 -> callback()
            4 -> callback()
            5 -> callback()
            6 -> callback()
            7 -> callback()
            8 -> callback()
            9 -> callback()
            10 -> callback()
            11 -> callback()
            else -> callback()
        }
    }
}
