/*
 * Forwards one BaseResponse result. An Err is emitted unchanged. An Ok is wrapped again, so
 * downstream receives Ok(Ok(response)) rather than the bare body.
 */
package app.profile.update

import dto.response.onboard.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class ProfileResultCollector(
    private val collector: FlowCollector<Result<*>>,
) {
    suspend operator fun invoke(result: Result<BaseResponse>) {
        when (result) {
            is Err -> {
                collector.emit(result)
            }
            is Ok -> {
                collector.emit(Ok(result))
            }
        }
    }
}
