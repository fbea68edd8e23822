package app.chat.call

import io.getstream.chat.android.client.call.RetrofitCall
import result.ChatResult
import retrofit2.Call
import retrofit2.awaitResponse

// Awaits the response of the given call; any failure becomes a failed result.
suspend fun <T : Any> RetrofitCall<T>.safe(retrofitCall: Call<T>): ChatResult<T> {
    return try {
        // awaitResponse suspends until completion; HTTP error statuses arrive as a response, not a
        // throw.
        getResult(retrofitCall.awaitResponse())
    } catch (t: Throwable) {
        // Network errors and throws inside getResult both end here.
        toFailedResult(t)
    }
}
