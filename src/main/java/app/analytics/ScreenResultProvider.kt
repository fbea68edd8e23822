/*
 * Passes results and keyed values between screens through one state flow and two shared flows that
 * replay nothing. setResult writes the state flow and emits on the result flow, and put emits a
 * one-entry map. The other methods are aliases for these two.
 */
package app.analytics

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Carries a screen's result back to the screen that opened it: the closing screen sets it before
 * it pops, the one below reads it.
 */
class ScreenResultProvider {
    private val mutableResult = MutableStateFlow<Any?>(null)

    /** The last result, for a screen that reads it as it comes back and then clears it. */
    val lastResult: StateFlow<Any?> = mutableResult.asStateFlow()

    /**
     * There is no replay, so a result set while nothing collects is kept only in lastResult. Once
     * 64 values are buffered for a slow collector, tryEmit fails and that value is lost from this
     * flow.
     */
    private val mutableResults = MutableSharedFlow<Any?>(extraBufferCapacity = 64)

    /** Each result as it is set, for a view model that reads them while its screen is open: none set before. */
    val result: SharedFlow<Any?> = mutableResults

    fun setResult(result: Any?) {
        // The state flow skips a value equal to its current one, but the shared flow emits it
        // again.
        mutableResult.value = result
        mutableResults.tryEmit(result)
    }

    /** [setResult] as the push service and the home screen's sync name it. */
    fun send(result: Any?) = setResult(result)

    /** [setResult] as the personal details' effect handler names it (the show-my-age reply). */
    fun publish(result: Any?) = setResult(result)

    private val mutableValues = MutableSharedFlow<Map<String, Any?>>(extraBufferCapacity = 64)

    /** Values posted by key (a tab click, the screen to open, the feed's first load), one map each. */
    val currentScreen: SharedFlow<Map<String, Any?>> = mutableValues

    /** [currentScreen] as the tabs' click collectors name it. */
    val events: SharedFlow<Map<String, Any?>> get() = mutableValues

    fun put(key: String, value: Any?) {
        mutableValues.tryEmit(hashMapOf(key to value))
    }

    fun saveBoolean(key: String, value: Boolean) = put(key, value)

    /** Posts the screen a push or a deep link asks for under [key], as MainActivity routes an intent. */
    fun navigate(key: String, value: Any?) = put(key, value)

    /** [put] as the push service names it. */
    fun trackScreen(key: String, value: Any?) = put(key, value)
}
