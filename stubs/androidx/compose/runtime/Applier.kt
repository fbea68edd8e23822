// Stand-in for the Compose runtime's Applier and Updater (androidx.compose.runtime), as the
// compiled form of a layout (Column, Row, Box) uses them: it checks the composer's applier, then
// sets the node's measure policy, locals, key hash and modifier through an Updater. The applier
// is W.f_2; a set modifier gives the screen node its handlers, the rest is kept nowhere.
package androidx.compose.runtime

/** What the compiled form checks the composer's applier for (the stand-in's one is W.f_2). */
interface Applier<N>

/** Updater: [set] hands a node property to the screen node (see W.y_2.H). */
class Updater<T>(val composer: Composer) {
    fun <V> set(value: V, block: T.(V) -> Unit) = W.y_2.H(composer, value, block)
}

/** The facade the compiled form calls updateChangedFlags through. */
object ComposerKt {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
