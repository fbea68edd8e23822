// Stand-in for Compose's outlined helper that the shrinker left under app.compose.outline (qf.j_2
// is the same under its obfuscated name): a changed composite key hash goes into its slot.
package app.compose.outline

import androidx.compose.runtime.Composer

object ComposeOutlines {
    @JvmStatic fun updateCompositeKeyHash(hash: Int, composer: Composer, key: Int, block: Any?) = qf.j_2.r(hash, composer, key, block)
}
