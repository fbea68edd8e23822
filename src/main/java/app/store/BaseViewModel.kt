/*
 * Holds a screen's state in a StateFlow that only setState changes and runs work in a Main-thread
 * supervisor scope. One-off effects queue in a buffered channel. A subclass implements onIntent,
 * and the screen calls sendIntent.
 */
package app.store

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch as launchIn

/**
 * View model of one screen: a state of type [S] that the screen collects, intents of type [I] that
 * the screen sends, and one-off side effects. Runs on Main like [BaseStore].
 */
abstract class BaseViewModel<S, I>(initialState: S) {

    // A failed child neither cancels the others nor is rethrown, as in BaseStore.
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })
    val coroutineContext: CoroutineContext get() = scope.coroutineContext

    private val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<S> = mutableState.asStateFlow()
    val currentState: S get() = state.value

    /**
     * Effects wait in the buffer until they are collected, and each one reaches a single
     * collector. postSideEffect suspends once the buffer is full.
     */
    private val sideEffects = Channel<Any?>(Channel.BUFFERED)
    val sideEffect: Flow<Any?> = sideEffects.receiveAsFlow()

    abstract fun onIntent(intent: I)

    fun sendIntent(intent: I) = onIntent(intent)

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launchIn(block = block)

    /**
     * update retries the reducer if another writer got in first, so the reducer may run more than
     * once and should only compute from its input.
     */
    fun setState(reducer: (S) -> S) = mutableState.update(reducer)

    suspend fun postSideEffect(effect: Any?) = sideEffects.send(effect)
}
