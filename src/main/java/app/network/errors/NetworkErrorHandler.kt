/*
 * Turns exceptions into Err values that are passed to the injected handler. Both methods are
 * member extensions on FlowCollector, so a caller needs a NetworkErrorHandler in scope as well as
 * a collector.
 */
package app.network.errors

import app.errors.UnknownError
import app.store.EmptyStoreException
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class NetworkErrorHandler constructor(
    private val handler: suspend FlowCollector<*>.(Err<*>) -> Unit
) {

    suspend fun FlowCollector<*>.handleUnknown(e: Throwable) {
        // Connect, timeout and unknown-host failures all become UnknownError. Any other exception
        // keeps its cause and message inside InternalError.
        if (e is ConnectException || e is SocketTimeoutException || e is UnknownHostException) {
            handler(Err(UnknownError))
        } else {
            handler(Err(app.errors.InternalError(e.cause, e.message)))
        }
    }

    suspend fun FlowCollector<*>.handleStoreError(e: Throwable) {
        // SocketTimeoutException is not listed here, so it reaches handler as InternalError. The
        // two listed failures throw EmptyStoreException instead of calling handler.
        if (e is ConnectException || e is UnknownHostException) {
            throw EmptyStoreException
        } else {
            handler(Err(app.errors.InternalError(e.cause, e.message)))
        }
    }
}
