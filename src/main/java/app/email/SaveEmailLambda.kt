/*
 * Handles each result of the confirmation request. An Err reaches the collector unchanged. An Ok
 * may first write the confirmed e-mail to the user data store, then is emitted wrapped again in
 * ApiOk, so the okValueOrThrow in EmailRepositories unwraps only the outer Ok and passes on the
 * inner result.
 */
package app.email

import app.account2.UserStorageAdapter
import remote.dto.updateemailverification.UpdateEmailVerificationApiResponse
import kotlinx.coroutines.flow.FlowCollector
import result.Err as ApiErr
import result.Ok as ApiOk
import result.Result as ApiResult
import storage.SaveEmailTransaction
import utils.ResponseUtils

// Forwards errors as they are. On success, stores the user's email when the response reports success and
// carries one, then emits the whole result wrapped in ApiOk.
class SaveEmailLambda(
    private val collector: FlowCollector<ApiResult<*>>,
    private val repositories: EmailRepositories,
) : suspend (ApiResult<UpdateEmailVerificationApiResponse>) -> Unit {
    override suspend operator fun invoke(verification: ApiResult<UpdateEmailVerificationApiResponse>) {
        when (verification) {
            is ApiErr -> collector.emit(verification)
            is ApiOk -> {
                val apiResponse = verification.value
                // Checked against true, so a null success counts as failure and nothing is stored.
                if (apiResponse.success == true) {
                    apiResponse.user?.email?.let { email ->
                        val userStorageAdapter = repositories.storageRepository as UserStorageAdapter
                        ResponseUtils.edit(
                            userStorageAdapter.userStorage.dataStore,
                            SaveEmailTransaction(null, email.toString()),
                        )
                    }
                }
                // Emitted whether or not an address was saved, after the store edit call returns.
                collector.emit(ApiOk(value = verification))
            }
        }
    }
}
