/*
 * Registers this device's push token for a user and emits the outcome once. It reads the stored
 * token from storage and bundles it with the user id and DeviceInfo's name, OS and Android version
 * into a CreateNotificationRequest. It posts the request through the onboarding API, then maps
 * success to a BaseResponseDto and failure to a ServerError.
 */
package app.account2

import app.remote.core.ApiError
import app.chat.ui.errorMessage
import app.dto4.BaseResponseDto
import app.errors.ServerError
import app.errors.ServerErrorCode
import app.device.DeviceInfo
import app.mapper.ModelMapper.toDto
import kotlinx.coroutines.flow.FlowCollector
import onboard.CreateNotification
import onboard.CreateNotificationRequest
import result.Err
import result.Ok
import result.Result

suspend inline fun FlowCollector<Result<BaseResponseDto>>.uploadUserPayload(
    uiSource: OnboardingRepositoryImpl,
    userId: String
) {
    val api = uiSource.onboardingApi
    // The token is read from storage on every upload. If it is unset, readFCM returns an empty
    // string and that empty value is sent.
    val storedToken = uiSource.storageRepository.readFCM()
    val response = api.createPushNotificationToken(
        CreateNotificationRequest(
            push_notification = CreateNotification(
                userId,
                DeviceInfo.deviceName,
                DeviceInfo.osName,
                DeviceInfo.androidVersion,
                storedToken
            )
        )
    )

    // The Err branch takes the ServerErrorCode from the error's code and the text from
    // errorMessage, so both failure details reach the collector.
    val mapped: Result<BaseResponseDto> = when (response) {
        is Ok -> Ok(response.value.toDto())
        is Err -> {
            val message = response.error.errorMessage()
            Err(ServerError(ServerErrorCode.from((response.error as ApiError<*>).code), message))
        }
    }

    emit(mapped)
}
