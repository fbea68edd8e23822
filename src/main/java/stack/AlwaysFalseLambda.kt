/*
 * A predicate over any value that always returns false, with one shared instance.
 */
package stack

class AlwaysFalseLambda : (Any) -> Boolean {
    override fun invoke(p1: Any): Boolean = false
    companion object {
        @JvmField
        val FALSE_INSTANCE = AlwaysFalseLambda()
    }
}
