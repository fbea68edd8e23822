/*
 * Adapts a single (Any?) -> Any? callback to the Play tasks success listener, to Stream's
 * Call.Callback and to f, which returns the callback's result as a Double. The kind chosen at
 * construction decides how a Stream result is reduced before the callback sees it.
 */
package app.main.callbacks

import com.google.android.gms.tasks.OnSuccessListener
import io.getstream.chat.android.models.Channel
import io.getstream.result.Result
import io.getstream.result.call.Call

class ResultCallbackAdapter(
    private val kind: Int,
    private val callback: (Any?) -> Any?
) : OnSuccessListener<Any?>, Call.Callback<Any>, q0.n_2 {

    override fun onSuccess(result: Any?) {
        callback.invoke(result)
    }

    /**
     * Kind 1 passes the channel cid, or null on failure; kind 2 calls back only on success, with
     * true; any other kind passes the error text, or null on success.
     */
    override fun onResult(result: Result<Any>) {
        when (kind) {
            1 -> {
                val cid = if (result is Result.Success) {
                    (result.value as Channel).cid
                } else {
                    null
                }
                callback.invoke(cid)
            }
            2 -> {
                if (result is Result.Success) {
                    callback.invoke(true)
                }
            }
            else -> {
                val errorText = if (result !is Result.Success) {
                    result.errorOrNull()?.toString()
                } else {
                    null
                }
                callback.invoke(errorText)
            }
        }
    }

    override fun f(value: Double): Double {
        when (kind) {
            5, 6, 7 -> {
                return (callback.invoke(value) as Number).toDouble()
            }
            else -> {
                return (callback.invoke(value) as Number).toDouble()
            }
        }
    }
}
