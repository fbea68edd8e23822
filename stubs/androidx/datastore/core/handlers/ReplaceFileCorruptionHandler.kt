// Stand-in for androidx.datastore's ReplaceFileCorruptionHandler: when the file can't be read, the
// value it produces replaces the file's content.
package androidx.datastore.core.handlers

import androidx.datastore.core.CorruptionException

class ReplaceFileCorruptionHandler<T>(private val produceNewData: (CorruptionException) -> T) {
    /**
     * Not suspending, unlike the library's handleCorruption.
     */
    fun handleCorruption(ex: CorruptionException): T = produceNewData(ex)
}
