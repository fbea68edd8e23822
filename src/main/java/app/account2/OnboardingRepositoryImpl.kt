package app.account2

import app.chat.ui.errorMessage
import app.mapper.ModelMapper
import app.errors.ErrorCodeMapper
import app.errors.ServerError
import app.remote.api.UserApi
import app.remote.core.ApiError
import app.storage.StorageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import onboard.SetIAMOnly
import onboard.SetIAMOnlyRequest
import result.Err
import result.Ok
import result.Result

/**
 * Exposes the user API and local storage to onboarding steps.
 */
class OnboardingRepositoryImpl(
    val onboardingApi: UserApi,
    val storageRepository: StorageRepository
) : repository.OnboardingRepository {
    /** Saves the "I am" text and emits the saved entry, or the server's error. */
    override fun getInterest(key: String): Flow<Result<*>> = flow {
        emit(when (val response = onboardingApi.setIAmOnly(SetIAMOnlyRequest(SetIAMOnly(key)))) {
            is Ok -> Ok(with(ModelMapper) { response.value.toMeta() }.setIAM)
            is Err -> Err(ServerError(ErrorCodeMapper.fromStatusCode((response.error as ApiError<*>).code), response.error.errorMessage()))
        })
    }
}
