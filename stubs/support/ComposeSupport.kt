// Compose helpers that the shrinker outlined from compiled-form lambdas, under the name they call
// them by (support.ComposeSupport): a new interaction source, and the Updater.set of a changed
// composite key hash (as qf.j_2.r).
package support

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

object ComposeSupport {
    /** MutableInteractionSource(), made where the caller's slot is empty (the caller remembers it). */
    @JvmStatic fun createInteractionSource(composer: Composer): MutableInteractionSource = MutableInteractionSource()

    @JvmStatic fun updateKeyHash(hash: Int, composer: Composer, key: Int, setter: Any?) = qf.j_2.r(hash, composer, key, setter)
}
