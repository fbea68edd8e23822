// The Compose runtime's top-level helpers under their obfuscated names (W.y_2 and W.g0_2), each a
// call of the readable one on the stand-in runtime.
package W

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.ui.Modifier

object y_2 {
    /** updateChangedFlags */
    @JvmStatic fun L(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
    /** invalidApplier */
    @JvmStatic fun x(): Unit = androidx.compose.runtime.invalidApplier()
    /** currentCompositeKeyHash */
    @JvmStatic fun v(composer: Composer): Int = composer.compoundKeyHash
    /** Updater.set: a modifier set on a node the compiled form emits gives the screen node its handlers. */
    @JvmStatic fun H(composer: Composer, value: Any?, block: Any?) {
        // The block is never run, unlike Compose's Updater.set, which runs it on the node when the
        // value changes.
        if (value is Modifier) composer.host?.builder?.top?.let { value.applyTo(it) }
    }
    /** derivedStateOf */
    @JvmStatic fun <T> u(calculation: () -> T) = androidx.compose.runtime.derivedStateOf(calculation)
    /**
     * The policy is ignored; Compose's derivedStateOf uses it to compare values.
     */
    @JvmStatic fun <T> t(policy: SnapshotMutationPolicy<T>?, calculation: () -> T) = androidx.compose.runtime.derivedStateOf(calculation)
    /** mutableStateOf */
    @JvmStatic fun <T> B(value: T, policy: SnapshotMutationPolicy<T>) = androidx.compose.runtime.mutableStateOf(value, policy)
    /** rememberUpdatedState */
    @JvmStatic fun <T> F(value: T, composer: Composer) = androidx.compose.runtime.rememberUpdatedState(value)
    /** CompositionLocalProvider of one value, then of several; content is a compiled-form lambda. */
    @JvmStatic fun a(value: ProvidedValue<*>, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) =
        CompositionLocalProvider(value) { content(composer, 0) }
    @JvmStatic fun b(values: Array<out ProvidedValue<*>>, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) =
        CompositionLocalProvider(*values) { content(composer, 0) }
}

/** The snapshot policies: [z] is structural equality. */
object g0_2 {
    @JvmField val z: SnapshotMutationPolicy<Any?> = androidx.compose.runtime.structuralEqualityPolicy()
}
