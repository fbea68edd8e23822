/*
 * Adapts a callback that returns a value into a plain () -> Unit, dropping the result.
 */
package callbacks

/** A click wrapper around [callback] (its callers make kind 25): a click calls the callback. */
class ClickCallback(private val kind: Int, private val callback: () -> Any?) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
