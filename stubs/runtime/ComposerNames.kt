// Stand-in names for the Compose runtime's composer, applier and outlined node helpers, under the
// lost-prefix package (runtime) that compiled-form lambdas import them from: each is the stand-in
// runtime's own (androidx.compose.runtime, W.y_2).
package runtime

import androidx.compose.runtime.Composer

/** ComposerImpl: the composer (every composer of the stand-in is one). */
typealias ComposerImpl = Composer

/** Applier, as the compiled form checks the composer's applier against it. */
typealias Applier = androidx.compose.runtime.Applier<*>

/** SkippableUpdater: what a layout's modifier materializer is handed. */
typealias SkippableUpdater = androidx.compose.runtime.SkippableUpdater

/** The composer's skipping, as a call. */
fun Composer.isSkipping(): Boolean = skipping

/** The composer's current composition-local map, as a call. */
fun Composer.currentCompositionLocals(): Any = currentCompositionLocalMap

/** Composer.Empty, what an unwritten slot holds. */
object Composers {
    @JvmField val EMPTY: Any = Composer.Empty
}

/** The runtime's top-level helpers of a layout node: the key hash, the applier failure, Updater.set. */
object Composables {
    @JvmStatic fun currentKeyHash(composer: Composer): Int = W.y_2.v(composer)
    @JvmStatic fun invalidApplier() = W.y_2.x()
    @JvmStatic fun set(composer: Composer, value: Any?, setter: Any?) = W.y_2.H(composer, value, setter)
}
