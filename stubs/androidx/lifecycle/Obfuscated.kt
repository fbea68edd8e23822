// Stand-ins for androidx.lifecycle under its obfuscated names (lifecycle runtime, viewmodel and
// livedata are AARs): x0_2 = ViewModel (d = onCleared), F_2 = LifecycleOwner, J0_2 = ViewModelStore,
// I0_2 = ViewModelProvider (a = get), O_2 = LiveData, j_2 = the liveData builder's LiveData
// (f = setValue, g = postValue), o_2 = asLiveData's block (emits each value of the flow),
// y0_2.a = viewModelScope, q0_2.f = lifecycleScope.
package androidx.lifecycle

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class x0_2 : ViewModel() {
    open fun d() {}

    override fun onCleared() = d()
}

interface F_2 : LifecycleOwner

open class J0_2 : ViewModelStore()

open class I0_2(store: ViewModelStore, factory: ViewModelProvider.Factory) : ViewModelProvider(store, factory) {
    fun <T : ViewModel> a(modelClass: KClass<T>): T = get(modelClass.java)
}

abstract class O_2 : MutableLiveData<Any?>()

/** Runs [block] while observed; cancels it once unobserved for [timeoutInMs]; a finished block is not rerun. */
class j_2(
    context: CoroutineContext,
    private val timeoutInMs: Long,
    private val block: suspend (LiveDataScope<Any?>) -> Unit,
) : O_2() {
    private val scope = CoroutineScope(Dispatchers.Main.immediate + context + SupervisorJob(context[Job]))
    private var running: Job? = null
    private var cancelling: Job? = null
    private var done = false

    private val liveDataScope = object : LiveDataScope<Any?> {
        override suspend fun emit(value: Any?) = withContext(Dispatchers.Main.immediate) { setValue(value) }
        override val latestValue: Any? get() = getValue()
    }

    fun f(value: Any?) = setValue(value)
    fun g(value: Any?) = postValue(value)

    override fun onActive() {
        cancelling?.cancel()
        cancelling = null
        if (running != null || done) return
        running = scope.launch {
            block(liveDataScope)
            done = true
        }
    }

    override fun onInactive() {
        if (cancelling != null) return
        cancelling = scope.launch {
            delay(timeoutInMs)
            if (!hasActiveObservers()) {
                running?.cancel()
                running = null
            }
            cancelling = null
        }
    }
}

class o_2(private val flow: Flow<Any?>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) = flow.collect { scope.emit(it) }
}

object y0_2 {
    @JvmStatic fun a(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

object q0_2 {
    @JvmStatic fun f(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
