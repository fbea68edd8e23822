// Stand-in for Compose's snapshot state, remember, effects and composition locals (see Composer.kt).
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable
annotation class ReadOnlyComposable
annotation class Stable
annotation class Immutable
annotation class NonRestartableComposable

interface IntState : State<Int> { val intValue: Int }
interface MutableIntState : IntState, MutableState<Int> { override var intValue: Int }
interface FloatState : State<Float> { val floatValue: Float }
interface MutableFloatState : FloatState, MutableState<Float> { override var floatValue: Float }

fun interface SnapshotMutationPolicy<T> { fun equivalent(a: T, b: T): Boolean }
fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = SnapshotMutationPolicy { a, b -> a == b }
fun <T> referentialEqualityPolicy(): SnapshotMutationPolicy<T> = SnapshotMutationPolicy { a, b -> a === b }
fun <T> neverEqualPolicy(): SnapshotMutationPolicy<T> = SnapshotMutationPolicy { _, _ -> false }

/** A state that the screens reading it recompose on when it is written. */
open class SnapshotState<T>(initial: T, val policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()) : W.o0_2<T> {
    private val readers = LinkedHashSet<ComposeHost>()
    private var current = initial
    /**
     * A read adds the whole screen's host as a reader, and no reader is ever removed, so any later
     * write recomposes that screen. Compose tracks reads per restart scope.
     */
    override fun getValue(): T { Composer.current?.host?.let { readers.add(it) }; return current }
    override fun setValue(v: T) {
        if (policy.equivalent(current, v)) return
        current = v
        readers.toList().forEach { it.invalidate() }
    }
    override fun toString() = "State($current)"
}
class SnapshotIntState(v: Int) : SnapshotState<Int>(v), MutableIntState {
    override var intValue: Int get() = value; set(v) { value = v }
}
class SnapshotFloatState(v: Float) : SnapshotState<Float>(v), MutableFloatState {
    override var floatValue: Float get() = value; set(v) { value = v }
}

fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> =
    SnapshotState(value, policy)
fun mutableIntStateOf(value: Int): MutableIntState = SnapshotIntState(value)
fun mutableFloatStateOf(value: Float): MutableFloatState = SnapshotFloatState(value)
/**
 * This stub returns a plain list, so writing to it recomposes nothing, unlike Compose's snapshot
 * state list.
 */
fun <T> mutableStateListOf(vararg elements: T): MutableList<T> = mutableListOf(*elements)

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = getValue()
operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) { this.value = value }

/** A state computed from others, computed again each time it is read. */
fun <T> derivedStateOf(calculation: () -> T): State<T> = object : W.F1_2<T> {
    // Compose caches the result and computes it again only when a state it read changes.
    override fun getValue(): T = calculation()
}

fun <T> remember(calculation: () -> T): T = currentComposer.cache(false, calculation)
fun <T> remember(key1: Any?, calculation: () -> T): T = currentComposer.cache(currentComposer.changed(key1), calculation)
fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T {
    val c = currentComposer
    val invalid = c.changed(key1) or c.changed(key2)
    return c.cache(invalid, calculation)
}
fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T {
    val c = currentComposer
    val invalid = c.changed(key1) or c.changed(key2) or c.changed(key3)
    return c.cache(invalid, calculation)
}
fun <T> remember(vararg keys: Any?, calculation: () -> T): T {
    val c = currentComposer
    var invalid = false
    keys.forEach { invalid = c.changed(it) or invalid }
    return c.cache(invalid, calculation)
}

fun <T> rememberUpdatedState(newValue: T): State<T> = remember { mutableStateOf(newValue) }.apply { value = newValue }

fun <T> key(vararg keys: Any?, block: () -> T): T {
    val c = currentComposer
    c.startGroup(keys.toList())
    try { return block() } finally { c.endGroup() }
}

/** A coroutine scope that lives while its slot stays in the composition. */
class CompositionScope : RememberObserver, CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    override fun onForgotten() { coroutineContext.cancel() }
    override fun onAbandoned() { coroutineContext.cancel() }
}

/** Starts [block] after the composition that first reaches it, and again when a key changes. */
private class LaunchedEffectImpl(val block: suspend CoroutineScope.() -> Unit) : RememberObserver {
    private val scope = CompositionScope()
    private var job: Job? = null
    override fun onRemembered() { job = scope.launch(block = block) }
    override fun onForgotten() { scope.onForgotten() }
}

fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) {
    remember(*keys) { LaunchedEffectImpl(block) }
}
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) = LaunchedEffect(*arrayOf(key1), block = block)
fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) = LaunchedEffect(*arrayOf(key1, key2), block = block)
fun LaunchedEffect(key1: Any?, key2: Any?, key3: Any?, block: suspend CoroutineScope.() -> Unit) =
    LaunchedEffect(*arrayOf(key1, key2, key3), block = block)

fun rememberCoroutineScope(): CoroutineScope = remember { CompositionScope() }

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult { override fun dispose() = onDisposeEffect() }
}
interface DisposableEffectResult { fun dispose() }

private class DisposableEffectImpl(val effect: DisposableEffectScope.() -> DisposableEffectResult) : RememberObserver {
    private var result: DisposableEffectResult? = null
    override fun onRemembered() { result = DisposableEffectScope().effect() }
    override fun onForgotten() { result?.dispose(); result = null }
}

fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    remember(*keys) { DisposableEffectImpl(effect) }
}
fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) = DisposableEffect(*arrayOf(key1), effect = effect)
fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    DisposableEffect(*arrayOf(key1, key2), effect = effect)

fun SideEffect(effect: () -> Unit) { currentComposer.afterComposition(effect) }

/** Collects the flow while shown, writing each value into a state that recomposes the screen. */
fun <T> Flow<T>.collectAsState(initial: T, context: CoroutineContext = kotlin.coroutines.EmptyCoroutineContext): State<T> {
    val state = remember(this) { mutableStateOf(initial) }
    // This stub uses context only as a key and collects without it, whereas Compose collects in
    // that context when it is not empty.
    LaunchedEffect(this, context) { collect { state.value = it } }
    return state
}
fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = kotlin.coroutines.EmptyCoroutineContext): State<T> =
    collectAsState(value, context)

fun <T> produceState(initialValue: T, vararg keys: Any?, producer: suspend MutableState<T>.() -> Unit): State<T> {
    val state = remember { mutableStateOf(initialValue) }
    LaunchedEffect(*keys) { state.producer() }
    return state
}

/** A value handed down the composition: [CompositionLocalProvider] provides it, [current] reads it. */
open class CompositionLocal<T>(internal val defaultFactory: () -> T) {
    fun defaultValue(): T = defaultFactory()
    val current: T get() = currentComposer.consume(this)
    infix fun provides(value: T) = ProvidedValue(this, value)
    /**
     * This stub provides the value even where an outer provider already gives one, whereas Compose
     * provides it only where none does.
     */
    infix fun providesDefault(value: T) = ProvidedValue(this, value)
}
open class ProvidableCompositionLocal<T>(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory)
class ProvidedValue<T>(val local: CompositionLocal<T>, val value: T)

/** Made under the obfuscated name the compiled form casts to. */
fun <T> compositionLocalOf(policy: SnapshotMutationPolicy<T>? = null, defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    W.G1_2(defaultFactory)
fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = W.G1_2(defaultFactory)

fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: () -> Unit) {
    val c = currentComposer
    c.startProviders(values)
    try { content() } finally { c.endProviders(values.size) }
}

/** A state list holding a copy of the collection (as mutableStateListOf makes one). */
fun <T> Collection<T>.toMutableStateList(): MutableList<T> = toMutableList()
