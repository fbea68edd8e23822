/*
 * Confirms the e-mail change when a flow invokes it with its collector. It sends the address with
 * the numeric code and emits one value: the API result, mapped by toServerResult.
 */
package data

import app.account2.WrappedServiceFive
import app.dto.emailverify.UpdateEmailVerifyRequest
import app.dto.emailverify.UserEmailVerification
import app.feed.toServerResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Confirms the new e-mail address with the code sent to it (PUT update_email) and emits the API's
 * result: Ok with the response, or Err with a ServerError carrying the server's message.
 */
class ProfileBannerUploadContinuation(
    private val repository: WrappedServiceFive,
    private val email: String,
    private val code: String,
    completion: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // code.toInt() throws NumberFormatException for any non-numeric code, for example "12a4",
        // and it does so before the request is sent.
        collector.emit(repository.emailUpdateApi.updateEmail(UpdateEmailVerifyRequest(UserEmailVerification(email, code.toInt()))).toServerResult())
    }
}
