/*
 * Tests BaseStore with a minimal store whose state is an Int counter. CounterStore records each
 * intent and launches a reduceState that adds one, so the tests see both the order in which
 * intents arrive and the state they produce. Queued work runs only when idleMain drains the main
 * looper, which is why each step is followed by idleMain.
 */
package app.store

import android.app.Application
import android.os.Looper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The intent, state and effect paths that every screen's store rests on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseStoreTest {
    private class CounterStore : BaseStore<Int, Any>(0) {
        val seen = ArrayList<Any>()

        override fun onIntent(intent: Any) {
            seen.add(intent)
            // The state change runs in a coroutine on the store's own scope, so it lands only
            // after the main looper is idled.
            launch { reduceState { it + 1 } }
        }
    }

    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun intentsReachOnIntentInOrderAndReduceState() {
        val store = CounterStore()
        idleMain()
        store.sendIntent("first")
        store.sendIntent("second")
        idleMain()

        assertEquals(listOf<Any>("first", "second"), store.seen)
        assertEquals(2, store.state.value)
    }

    @Test
    fun emittedEffectReachesCollectorAndClearedStoreTakesNoIntents() {
        val store = CounterStore()
        idleMain()
        // The collector starts before the effect is emitted, so it is already waiting when
        // emitValue runs; first() ends the collection after one value.
        val effect = store.async { store.intentFlow.first() }
        store.launch { store.emitValue("navigate") }
        idleMain()
        assertEquals("navigate", runBlocking { effect.await() })

        store.clear()
        store.sendIntent("late")
        idleMain()
        // seen also stays empty because an emitted effect never passes through onIntent.
        assertEquals(emptyList<Any>(), store.seen)
    }
}
