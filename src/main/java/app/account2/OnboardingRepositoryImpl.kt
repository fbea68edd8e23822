/*
 * Implements the onboarding repository over UserApi, and each method wraps one API call in a cold
 * flow that emits a single Result per collection. Failures go through toServerError, which maps
 * the ApiError status with ErrorCodeMapper and keeps its message. A success is passed through
 * toBaseDto, rebuilt into a DTO, or replaced by the caller's own input. markOnboardingComplete and
 * observeUserPayload hand their work to helpers, and storageRepository is read by
 * PageLoadCoroutine once a token comes back.
 */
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
import app.dto4.BaseResponseDto
import app.dto4.GetPronounsResponseDto
import onboard.Alert
import onboard.AlertRequest
import onboard.CommunityGuideline
import onboard.CommunityGuidelineRequest
import onboard.CreateProfileRequest
import onboard.GetCode
import onboard.SetIAM
import onboard.SetIAMOnly
import onboard.SetIAMOnlyRequest
import onboard.SetIAMRequest
import onboard.SetIAMShowOnly
import onboard.SetIAMShowOnlyRequest
import onboard.SetUsername
import onboard.SetUsernameRequest
import onboard.SetZenlaTix
import onboard.SetZenlaTixRequest
import onboard.SignUpGetCodeRequest
import onboard.UserProfile
import onboard.UsernameAvailability
import onboard.UsernameAvailabilityRequest
import result.Err
import result.Ok
import result.Result

class OnboardingRepositoryImpl(
    val onboardingApi: UserApi,
    val storageRepository: StorageRepository
) : repository.OnboardingRepository {
    /** Saves the "I am" text and emits the saved entry, or the server's error. */
    override fun getInterest(key: String): Flow<Result<*>> = flow {
        // The reply is mapped with toMeta and reduced to its setIAM entry, and getFlag does the
        // same for the show-only call.
        emit(when (val response = onboardingApi.setIAmOnly(SetIAMOnlyRequest(SetIAMOnly(key)))) {
            is Ok -> Ok(with(ModelMapper) { response.value.toMeta() }.setIAM)
            is Err -> Err(ServerError(ErrorCodeMapper.fromStatusCode((response.error as ApiError<*>).code), response.error.errorMessage()))
        })
    }

    override fun click(email: String): Flow<Result<Unit>> = flow {
        // The reply body is dropped, and success is reported as Unit.
        emit(when (val response = onboardingApi.createUser(SignUpGetCodeRequest(GetCode(email)))) {
            is Ok -> Ok(Unit)
            is Err -> response.toServerError()
        })
    }

    override fun getCountries(): Flow<Result<GetPronounsResponseDto>> = flow {
        // Only the pronouns list is kept from the reply.
        emit(when (val response = onboardingApi.getPronouns()) {
            is Ok -> Ok(GetPronounsResponseDto(response.value.pronouns))
            is Err -> response.toServerError()
        })
    }

    override fun getGender(email: String): Flow<Result<*>> = flow {
        // Same request shape as click, but the reply goes through toBaseDto.
        emit(onboardingApi.resendVerificationCode(SignUpGetCodeRequest(GetCode(email))).toBaseDto())
    }

    override fun getLanguages(joinAlert: Boolean): Flow<Result<*>> = flow {
        emit(onboardingApi.setJoinAlert(AlertRequest(Alert(joinAlert))).toBaseDto())
    }

    override fun getFlag(showIAm: Boolean): Flow<Result<*>> = flow {
        emit(when (val response = onboardingApi.setIAmShowOnly(SetIAMShowOnlyRequest(SetIAMShowOnly(showIAm)))) {
            is Ok -> Ok(with(ModelMapper) { response.value.toMeta() }.setIAM)
            is Err -> response.toServerError()
        })
    }

    /**
     * Sends the text and its visibility together in one request, whereas getInterest and getFlag
     * each set one of them alone.
     */
    override fun cacheQuery(iAm: String, showIAm: Boolean): Flow<Result<Any>> = flow {
        emit(onboardingApi.setIAm(SetIAMRequest(SetIAM(iAm, showIAm))).toBaseDto())
    }

    override fun pushCall(file: ByteArray): Flow<Result<ByteArray>> = flow {
        // On success emits the same bytes that were uploaded, not data from the reply.
        emit(when (val response = onboardingApi.setProfilePicture(file)) {
            is Ok -> Ok(file)
            is Err -> response.toServerError()
        })
    }

    override fun textEvent(spoonStatus: String): Flow<Result<String>> = flow {
        // Echoes the submitted status string on success.
        emit(when (val response = onboardingApi.setZenlaTix(SetZenlaTixRequest(SetZenlaTix(spoonStatus)))) {
            is Ok -> Ok(spoonStatus)
            is Err -> response.toServerError()
        })
    }

    override fun observeOnboardingComplete(accepted: Boolean): Flow<Result<*>> = flow {
        emit(onboardingApi.acceptCommunityGuidelines(CommunityGuidelineRequest(CommunityGuideline(accepted))).toBaseDto())
    }

    override fun onboardingFlow(username: String): Flow<Result<*>> = flow {
        emit(onboardingApi.setUsername(SetUsernameRequest(SetUsername(username))).toBaseDto())
    }

    override fun observeUserPayload(appVersion: String): Flow<Result<*>> = flow {
        // Delegates to uploadUserPayload with this repository and the app version.
        uploadUserPayload(this@OnboardingRepositoryImpl, appVersion)
    }

    override fun markOnboardingComplete(email: String, password: String, code: Int, receiveEmail: Boolean): Flow<Result<*>> = flow {
        // Invokes PageLoadCoroutine with this flow's collector, so its single result is this
        // flow's output. Arguments go in by position: email as firebaseId, password as nickname,
        // code as authVersion and receiveEmail as emailVerified.
        PageLoadCoroutine(this@OnboardingRepositoryImpl, email, password, code, receiveEmail)(this)
    }

    override fun loadCurrentStep(username: String): Flow<Result<*>> = flow {
        emit(onboardingApi.checkUsernameAvailability(UsernameAvailabilityRequest(UsernameAvailability(username))).toBaseDto())
    }

    override fun setThemeApplied(name: String, pronoun: String, dateOfBirth: String): Flow<Result<*>> = flow {
        // Only code, message and success are copied from the reply.
        emit(when (val response = onboardingApi.createProfile(CreateProfileRequest(UserProfile(name, pronoun, dateOfBirth)))) {
            is Ok -> Ok(BaseResponseDto(response.value.code, response.value.message, response.value.success))
            is Err -> response.toServerError()
        })
    }

    /** An API error as the app's ServerError: its status mapped to a code, and its message. */
    private fun Err<*>.toServerError(): Err<Nothing> =
        Err(ServerError(ErrorCodeMapper.fromStatusCode((error as ApiError<*>).code), error.errorMessage()))

    /**
     * Used by the methods whose endpoint returns a plain BaseResponse: success is converted by
     * ModelMapper's toDto, failure by toServerError.
     */
    private fun Result<dto.response.onboard.BaseResponse>.toBaseDto(): Result<BaseResponseDto> = when (this) {
        is Ok -> Ok(with(ModelMapper) { value.toDto() })
        is Err -> toServerError()
    }
}
