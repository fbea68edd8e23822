package app.chat.call

import io.getstream.chat.android.client.call.RetrofitCall

// Runs the wrapped retrofit call and returns its result.
suspend fun <T : Any> RetrofitCall<T>.result(): Any? {
    // The declared type is Any?, not T, so the result is untyped.
    return getResult(call)
}
