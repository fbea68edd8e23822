/*
 * Adds a suspending await extension to RetrofitCall that returns an untyped value.
 */
package app.chat.call

import io.getstream.chat.android.client.call.RetrofitCall

suspend fun <T : Any> RetrofitCall<T>.await(): Any? {
    return await()
}
