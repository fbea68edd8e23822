package app.chat.call

import app.sync3.SyncHandler
import io.getstream.chat.android.client.call.RetrofitCall

// Runs the wrapped retrofit call and hands its result to the callback.
suspend fun <T : Any> RetrofitCall<T>.notify(callback: SyncHandler) {
    // The callback is reached only after getResult returns; a throw skips it.
    notifyResult(getResult(call), callback)
}
