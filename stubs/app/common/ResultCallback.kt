// Stand-in for the Stream chat SDK's merged call callbacks (not served) under the name the
// hide-channel action uses: a hide (14) or show (15) result; a failure is logged.
package app.common

import io.getstream.result.Result
import io.getstream.result.call.Call

class ResultCallback(val code: Int) : Call.Callback<Unit> {
    override fun onResult(result: Result<Unit>) {
        if (result is Result.Failure) logging.StreamLog.log((if (code == 14) "[hideChannel]" else "[showChannel]") + " failed: " + result.value.message)
    }
}
