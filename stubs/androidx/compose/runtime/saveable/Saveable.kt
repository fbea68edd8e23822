// Stand-in for Compose's saveable state (androidx.compose.runtime.saveable): kept as remember keeps
// it; this host does not recreate the activity, so nothing is written to a bundle.
package androidx.compose.runtime.saveable

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember

interface SaverScope { fun canBeSaved(value: Any): Boolean = true }
interface Saver<Original, Saveable : Any> {
    fun SaverScope.save(value: Original): Saveable?
    fun restore(value: Saveable): Original?
}

/**
 * Unlike Compose's rememberSaveable, this ignores the saver and key and keeps the value only as
 * long as remember does, so it is lost on recreation.
 */
fun <T : Any> rememberSaveable(vararg inputs: Any?, saver: Saver<T, out Any>? = null, key: String? = null, init: () -> T): T =
    remember(*inputs) { init() }

/** Saveable states by key: each key's content runs in a group of its own, so its remembered values stay with the key. */
open class SaveableStateHolder {
    fun SaveableStateProvider(key: Any, content: () -> Unit) {
        val composer = currentComposer
        composer.startGroup(key)
        try { content() } finally { composer.endGroup() }
    }
    /** Nothing is written to a bundle on this host, so there is nothing to drop. */
    fun removeState(key: Any) {}
}

fun rememberSaveableStateHolder(): SaveableStateHolder = remember { SaveableStateHolder() }
