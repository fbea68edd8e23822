// Stand-in for the Stream SDK's Call.map (not served), under the name the app's merged lambdas use:
// a call whose success value goes through [mapper]; a failure stays the failure.
package app.chat.result

import io.getstream.result.Result
import io.getstream.result.call.Call
import io.getstream.result.call.WorkCall

object ResultHelper {
    @JvmStatic
    fun mapResult(call: Call<*>, mapper: (Any?) -> Any?): Call<Any> = WorkCall {
        when (val result = call.execute()) {
            is Result.Success -> mapper(result.value) ?: Unit
            is Result.Failure -> throw IllegalStateException(result.value.message)
        }
    }
}
