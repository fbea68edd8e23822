// The compiled form's outlined Compose helpers under their obfuscated package (qf).
package qf

import androidx.compose.runtime.Composer

object j_2 {
    /**
     * Updater.set of a changed composite key hash: the hash goes into the slot the caller just read
     * (the node's setter, [block], keeps nothing on this stand-in).
     */
    @JvmStatic fun r(hash: Int, composer: Composer, key: Int, block: Any?) {
        composer.updateRememberedValue(hash)
    }
}
