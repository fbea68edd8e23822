@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.store

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseStore<S, I>(initialState: S) : ViewModel(), CoroutineScope {

    /**
     * SupervisorJob keeps one failed child from cancelling the others; the empty handler swallows
     * their exceptions.
     */
    override val coroutineContext: CoroutineContext =
        Dispatchers.Main.immediate + SupervisorJob() +
            // Failures of launched coroutines are caught here and not rethrown
            CoroutineExceptionHandler { _, _ -> }

    // State container
    private val mutableState = MutableStateFlow(initialState)
    val state = mutableState.asStateFlow()

    val intents = MutableSharedFlow<Any>()
    val intentChannel = Channel<Any>()
    val intentFlow = intentChannel.receiveAsFlow()

    init {
        mutableMapOf<Any, Any>()
        // Collection starts at construction, so an intent sent before this subscribes is lost,
        // because the shared flow has no replay.
        launch {
            intents.collect(CollectorAdapter(this@BaseStore))
        }
    }

    override fun onCleared() {
        // Cancels the job, which stops intent collection and all coroutines launched in this
        // scope.
        coroutineContext.cancel()
    }

    /** Each intent collected goes to the screen's handleIntent. */
    @Suppress("UNCHECKED_CAST")
    open fun onIntent(intent: Any) = handleIntent(intent as I)

    open fun handleIntent(intent: I) {}

    /**
     * coroutineScope waits for the launched send, so this returns only after a receiver takes the
     * value; the Job it returns has already finished.
     */
    suspend fun emitValue(value: Any): Job =
        coroutineScope {
            launch(Dispatchers.Main) {
                intentChannel.send(value)
            }
        }

    /**
     * The reducer runs on Main, so updates made through here happen one after another.
     */
    @kotlin.internal.LowPriorityInOverloadResolution
    suspend fun reduceState(reducer: (S) -> S) {
        withContext(Dispatchers.Main) {
            mutableState.value = reducer(state.value)
        }
    }

    /** The same, for reducers written with the state as receiver (`{ copy(...) }`) or as `it`. */
    suspend fun reduceState(reducer: S.(S) -> S) {
        val plain: (S) -> S = { s -> s.reducer(s) }
        reduceState(plain)
    }

    /**
     * The same, for the shrinker-merged reducers (FlagCopier, StateReducer, ChatStateMappers,
     * ResultMapper), which take the state untyped and cast it to their kind's state.
     */
    @kotlin.internal.LowPriorityInOverloadResolution
    @JvmName("reduceStateMerged")
    suspend fun reduceState(reducer: Function1<Nothing, Any?>) {
        @Suppress("UNCHECKED_CAST")
        val merged = reducer as (Any?) -> Any?
        withContext(Dispatchers.Main) {
            mutableState.value = merged(state.value) as S
        }
    }

    /** A state update outside the main-thread reducer, under the names the screens' stores use. */
    @kotlin.internal.LowPriorityInOverloadResolution
    fun setState(reducer: (S) -> S) = mutableState.update(reducer)

    fun setState(reducer: S.(S) -> S) = mutableState.update { it.reducer(it) }

    @kotlin.internal.LowPriorityInOverloadResolution
    fun updateState(reducer: (S) -> S) = setState(reducer)

    /** The same, for the shrinker-merged reducers, which take the state untyped (see reduceState). */
    @kotlin.internal.LowPriorityInOverloadResolution
    @JvmName("updateStateMerged")
    fun updateState(reducer: Function1<Nothing, Any?>) {
        @Suppress("UNCHECKED_CAST")
        val merged = reducer as (Any?) -> Any?
        mutableState.update { merged(it) as S }
    }

    fun updateState(reducer: S.(S) -> S) = setState(reducer)

    fun sendState(reducer: S.(S) -> S) = setState(reducer)

    fun reduce(reducer: S.(S) -> S) = setState(reducer)

    /** An effect for the screen (the channel that [emitValue] feeds), sent without waiting. */
    fun sendEffect(effect: Any): Job = launch { intentChannel.send(effect) }

    fun sendEvent(effect: Any): Job = sendEffect(effect)

    fun sendEvent(effect: () -> Any): Job = sendEffect(effect())

    fun emitEffect(effect: Any): Job = sendEffect(effect)

    fun emitScreenEvent(effect: Any): Job = sendEffect(effect)

    fun launchViewModel(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)

    fun sendIntent(event: Any): Job {
        return launch {
            intents.emit(event)
        }
    }
}
