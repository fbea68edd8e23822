/*
 * Sends a user report and passes each emitted value to processSocketCall. An IOException is
 * retried up to three times, one second apart, so there are four attempts in all. Any other error,
 * or a fourth IO failure, ends the flow silently through catch.
 */
package app.profile

import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.retry

internal suspend fun SubmitReasonCoroutine(

    viewModel: FeedViewModel,

    userId: Int,

    reason: String

) {

    val useCase = viewModel.reportUserFromProfileUseCase

    val suspendSuspendAction = useCase.invoke(userId, reason)

    suspendSuspendAction

        .retry(3) { cause ->

            if (cause !is IOException) return@retry false

            delay(1000)

            true

        }

        .onCompletion {

            return@onCompletion

        }

        .catch { }

        .collect {

            viewModel.processSocketCall(it)

        }

}
