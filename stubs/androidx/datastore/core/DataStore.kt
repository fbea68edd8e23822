// Stand-in for androidx.datastore core (an AAR Maven can't use): a store of one value of type T,
// kept in a file, read once and rewritten whole on each update.
package androidx.datastore.core

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.flow.Flow

interface DataStore<T> {
    val data: Flow<T>

    suspend fun updateData(transform: suspend (t: T) -> T): T
}

class CorruptionException(message: String, cause: Throwable? = null) : IOException(message, cause)

/** How a value is read from and written to the store's file. */
interface Serializer<T> {
    val defaultValue: T

    suspend fun readFrom(input: InputStream): T

    suspend fun writeTo(t: T, output: OutputStream)
}
