// Firebase Remote Config's rollout notice under its obfuscated name s7.b_2: run, it hands the
// rollouts state to one subscriber.
package s7

class b_2(private val subscriber: Any?, private val rolloutsState: Any?, kind: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        (subscriber as? (Any?) -> Unit)?.invoke(rolloutsState)
    }
}
