package app.chat.call

import io.getstream.chat.android.client.call.RetrofitCall
import result.ChatResult
import retrofit2.Response

// Maps a response to a success with its body, or to a failure built from the error body or the raw response.
suspend fun <T : Any> RetrofitCall<T>.parse(response: Response<T>): ChatResult<T> = when {
    // isSuccessful on the raw response means a 2xx status code.
    response.raw().isSuccessful -> {
        try {
            // A null body makes !! throw, which the catch turns into a failed result.
            ChatResult.Success(response.body()!!)
        } catch (t: Throwable) {
            toFailedResult(t)
        }
    }
    response.errorBody() != null -> {
        // The error body is parsed only when present; otherwise the raw response is.
        ChatResult.Failure(parser.toError(response.errorBody()!!))
    }
    else -> {
        ChatResult.Failure(parser.parse(response.raw()))
    }
}
