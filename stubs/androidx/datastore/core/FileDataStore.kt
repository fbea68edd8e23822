// Stand-in for androidx.datastore's file-backed store: one value in memory, loaded from the file on
// first read (or replaced through the corruption handler), each update written to a temp file that
// then takes the file's place. Updates run one at a time.
package androidx.datastore.core

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Unlike androidx.datastore, this stub has no check that stops two stores from being opened on the
 * same file.
 */
class FileDataStore<T : Any>(
    private val serializer: Serializer<T>,
    private val corruptionHandler: ReplaceFileCorruptionHandler<T>?,
    @Suppress("unused") private val scope: CoroutineScope,
    private val openInput: (File) -> InputStream = { it.inputStream() },
    private val openOutput: (File) -> OutputStream = { it.outputStream() },
    private val produceFile: () -> File,
) : DataStore<T> {
    private val file by lazy { produceFile() }
    private val state = MutableStateFlow<T?>(null)
    private val mutex = Mutex()

    override val data: Flow<T> = flow {
        load()
        emitAll(state.filterNotNull())
    }.distinctUntilChanged()

    // As DataStore's own, updates and the first read run off the caller's thread (here on IO), so
    // that a caller blocking the main thread for a read never waits on an update that needs it.
    override suspend fun updateData(transform: suspend (t: T) -> T): T = withContext(Dispatchers.IO) {
        mutex.withLock {
            val current = loadLocked()
            val next = transform(current)
            if (next != current) write(next)
            next
        }
    }

    private suspend fun load() {
        if (state.value == null) withContext(Dispatchers.IO) { mutex.withLock { loadLocked() } }
    }

    private suspend fun loadLocked(): T {
        state.value?.let { return it }
        val value = withContext(Dispatchers.IO) { read() }
        state.value = value
        return value
    }

    private suspend fun read(): T {
        if (!file.exists()) return serializer.defaultValue
        return try {
            openInput(file).use { serializer.readFrom(it) }
        } catch (e: CorruptionException) {
            val handler = corruptionHandler ?: throw e
            handler.handleCorruption(e).also { write(it) }
        }
    }

    private suspend fun write(value: T) {
        withContext(Dispatchers.IO) {
            file.parentFile?.mkdirs()
            val tmp = File(file.path + ".tmp")
            openOutput(tmp).use { serializer.writeTo(value, it) }
            if (!tmp.renameTo(file)) throw java.io.IOException("Unable to rename $tmp to $file")
        }
        state.value = value
    }
}
