// Stand-in for the Stream SDK's call helpers under the names the app's merged callbacks use:
// CoroutineCall is its coroutine call (if_.l_2, a call over a suspend block on a scope);
// CallMapping.map is Call.map, as app.chat.result.ResultHelper.mapResult does it.
package calls

import app.chat.result.ResultHelper
import io.getstream.result.call.Call

typealias CoroutineCall<T> = if_.l_2<T>

object CallMapping {
    @JvmStatic
    fun map(call: Call<*>, mapper: (Any?) -> Any?): Call<Any> = ResultHelper.mapResult(call, mapper)
}
