/*
 * Saves one social-media handle through the API and emits one Result. On success this is a
 * ThreadResponse carrying the envelope fields plus, when the response has a social block, a
 * SocialDto of its instagram and tiktok values; on failure it is a ServerError.
 */
package app.account2

import app.errors.ServerError
import app.errors.ServerErrorCode
import app.dto3.SocialDto
import app.remote.core.ApiError
import socialRequest.SocialRequest
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class SetSocialCoroutine(
    private val repository: SetSocialRepository,
    private val socialType: String,
    private val socialName: String
) {
    suspend operator fun invoke(collector: FlowCollector<Result<ThreadResponse?>>) {
        // socialType and socialName go into the request unchanged, with no validation here.
        val response = repository.setSocialApi.setSocial(
            SocialRequest(
                socialType = socialType,
                socialName = socialName,
            )
        )

        // A null social block leaves data null rather than an empty SocialDto. When the block is
        // present, both instagram and tiktok are copied, whichever socialType was sent.
        when (response) {
            is Ok -> collector.emit(
                Ok(
                    response.value.let { bundle ->
                        ThreadResponse(
                            success = bundle.success,
                            code = bundle.code,
                            message = bundle.message,
                            data = bundle.social?.let { SocialDto(it.instagram, it.tiktok) },
                        )
                    }
                )
            )

            is Err -> {
                val apiError = response.error as ApiError<*>

                collector.emit(
                    Err(
                        ServerError(
                            serverErrorCode = ServerErrorCode.fromStatusCode(apiError.statusCode),
                            userMessage = apiError.cause?.message,
                        )
                    )
                )
            }
        }
    }
}
