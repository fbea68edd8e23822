package app.analytics

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Carries a screen's result back to the screen that opened it: the closing screen sets it before
 * it pops, the one below reads it.
 */
class ScreenResultProvider {
    private val mutableResult = MutableStateFlow<Any?>(null)
    val result: StateFlow<Any?> = mutableResult.asStateFlow()

    fun setResult(result: Any?) {
        mutableResult.value = result
    }
}
