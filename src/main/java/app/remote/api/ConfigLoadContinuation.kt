package app.remote.api

import kotlinx.coroutines.CoroutineScope

// Coroutine block that asks the controller's user storage for the stream token and returns it.
internal class ConfigLoadContinuation(private val controller: SearchApi) : suspend (CoroutineScope) -> Any? {
    /**
     * Returns whatever getStreamToken gives, untyped as Any?, so callers must cast it.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        controller.userStorage.getStreamToken()
}
