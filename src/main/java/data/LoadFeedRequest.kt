/*
 * Sends a verification-code request to a new e-mail address when a flow invokes it with its
 * collector. It emits exactly one value per invocation: the API result, unchanged.
 */
package data

import app.account2.WrappedServiceFive
import kotlinx.coroutines.flow.FlowCollector
import onboard.GetCode
import onboard.SignUpGetCodeRequest

/**
 * Asks for a verification code at the new e-mail address (POST update_email/send_verification_code)
 * and emits the API's result as it is: Ok with the response, or Err with the status and error body.
 */
class LoadFeedRequest(
    private val repository: WrappedServiceFive,
    private val email: String,
    completion: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // The address is wrapped in GetCode inside SignUpGetCodeRequest; an exception from the
        // call is not caught here and reaches the flow.
        collector.emit(repository.emailUpdateApi.sendEmailVerificationCode(SignUpGetCodeRequest(GetCode(email))))
    }
}
