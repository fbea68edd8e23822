/*
 * Holds one boolean StateFlow that starts false; collectors see each change.
 */
package app.coroutine.delay

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the flag that [setTrueAfterDelay] raises.
 */
class DelayedOwner {
    val ready = MutableStateFlow(false)
}
