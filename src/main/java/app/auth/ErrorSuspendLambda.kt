/*
 * Ignores the error and passes FlagCopier(false, 18) to the repository's updateState.
 */
package app.auth

import app.auth.flow.FlagCopier
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<*>.ErrorSuspendLambda(error: Throwable, repository: VerifyCodeViewModel) {
    repository.updateState(FlagCopier(false, 18))
}
