/*
 * Builds a state-reducer function object from a result and a case number. invoke casts the
 * incoming state to the screen state type that the case expects. It then returns that state's copy
 * with fields taken from the result. Each branch casts result to Ok or Err without checking first.
 * A result or state of the wrong shape for the chosen case throws ClassCastException instead of
 * being ignored.
 */
package app.auth

import app.aboutyou.AboutYouState
import app.address.HomeAddressState
import app.attachment.picker.ProfileBannerState
import app.blockedusers.BlockedUserListResponseDto
import app.dto4.SetIAMApiResponseDto
import app.errors.ApiError
import app.errors.InternalError
import app.errors.ServerError
import app.errors.UnknownError
import app.homeaddress2.HomeAddressListDto
import app.profile.ProfileState
import app.pronouns.WelcomeState
import health.dto.SetShowHealthApiResponseDto
import health.dto.SetShowSupportApiResponseDto
import profile.edit.EditProfileState
import result.Err
import result.Ok
import result.Result

// Shared reducer for several screens; caseIndex selects which state update is applied for the given result.
class StateReducerLambda(
    val result: Result<*>,
    val caseIndex: Int
) : (Any) -> Any {
    /**
     * The caller must pair caseIndex with a matching state and result. The returned value is
     * whatever copy produces, and the passed-in state is not modified here.
     */
    override fun invoke(state: Any): Any {
        // Any caseIndex outside 0 to 28, including a negative one, reaches else and is handled as
        // a ProfileState server error.
        when (caseIndex) {
            0 -> {
                val s = state as VerifyCodeState
                // Only this case also turns showLoading off. Cases 1 to 3 leave showLoading as it
                // was.
                return s.copy(
                    showLoading = false,
                    showCodeError = true,
                    codeError = ((result as Err).error as Throwable).message
                )
            }

            // Cases 1 and 2 give identical results. Any Throwable's message, which may be null,
            // becomes codeError.
            1 -> {
                val s = state as VerifyCodeState
                return s.copy(
                    showCodeError = true,
                    codeError = ((result as Err).error as Throwable).message
                )
            }

            2 -> {
                val s = state as VerifyCodeState
                return s.copy(
                    showCodeError = true,
                    codeError = ((result as Err).error as Throwable).message
                )
            }

            3 -> {
                val s = state as VerifyCodeState
                // Unlike cases 0 to 2, the error must be a ServerError here, or the cast throws.
                return s.copy(
                    showCodeError = true,
                    codeError = ((result as Err).error as ServerError).message
                )
            }

            4 -> {
                val s = state as WelcomeState
                // The cast to List<String> is unchecked because of erasure, so a list of another
                // element type is only caught later, when an element is read as a String.
                return s.copy(pronouns = (result as Ok<*>).value as List<String>)
            }

            5 -> {
                val s = state as WelcomeState
                // Only createProfileError is set, and no error flag is raised for this screen.
                return s.copy(
                    createProfileError = ((result as Err).error as ServerError).message
                )
            }

            6 -> {
                val s = state as AboutYouState
                return s.copy(isError = true, errorMessage = ((result as Err).error as ServerError).message)
            }

            7 -> {
                // Cases 7, 8 and 9 give identical results for ProfileBannerState.
                val s = state as ProfileBannerState
                return s.copy(isError = true, errorMessage = ((result as Err).error as ServerError).message)
            }

            8 -> {
                val s = state as ProfileBannerState
                return s.copy(isError = true, errorMessage = ((result as Err).error as ServerError).message)
            }

            9 -> {
                val s = state as ProfileBannerState
                return s.copy(isError = true, errorMessage = ((result as Err).error as ServerError).message)
            }

            10 -> {
                // Cases 10 to 13, 15 and 17 give identical results for EditProfileState.
                val s = state as EditProfileState
                return s.copy(isError = true, errorMessage = ((result as Err).error as ServerError).message)
            }

            11 -> {
                val s = state as EditProfileState
                return s.copy(isError = true, errorMessage = ((result as Err).error as ServerError).message)
            }

            12 -> {
                val s = state as EditProfileState
                return s.copy(isError = true, errorMessage = ((result as Err).error as ServerError).message)
            }

            13 -> {
                val s = state as EditProfileState
                return s.copy(isError = true, errorMessage = ((result as Err).error as ServerError).message)
            }

            14 -> {
                val s = state as EditProfileState
                // The success value is an Ok nested inside another Ok. A null response object or a
                // null showHealth both yield false.
                return s.copy(
                    isShowHealthInProfile = ((((result as Ok<*>).value as Ok<*>).value as SetShowHealthApiResponseDto).setShowHealthDataResponseDto?.showHealth
                        ?: false)
                )
            }

            15 -> {
                val s = state as EditProfileState
                return s.copy(isError = true, errorMessage = ((result as Err).error as ServerError).message)
            }

            16 -> {
                val s = state as EditProfileState
                // Here the value sits directly in one Ok, unlike cases 14 and 18. A missing setIAM
                // or showIAm gives false.
                return s.copy(
                    isShowAboutYouInProfile = ((((result as Ok<*>).value as SetIAMApiResponseDto).setIAM?.showIAm
                        ?: false))
                )
            }

            17 -> {
                val s = state as EditProfileState
                return s.copy(isError = true, errorMessage = ((result as Err).error as ServerError).message)
            }

            18 -> {
                val s = state as EditProfileState
                // The value is nested Ok-in-Ok, as in case 14. A missing inner object or
                // showSupportNeeds gives false.
                return s.copy(
                    isShowSupportInProfile = (((((result as Ok<*>).value as Ok<*>).value as SetShowSupportApiResponseDto).setShowSupportDataResponseDto?.showSupportNeeds
                        ?: false))
                )
            }

            19 -> {
                val s = state as EditProfileState
                // The message shown depends on the runtime type of the error. InternalError and
                // UnknownError are checked before the ServerError fallback.
                val error = (result as Err).error
                when (val internalError = error) {
                    is InternalError -> {
                        // The original message only decides which fixed text is shown
                        val errorMessage =
                            (if (internalError.message?.contains("Request timeout", ignoreCase = true) == true) {
                                "Request timeout. Please check your internet connection."
                            } else {
                                "Please check your internet connection."
                            }).ifEmpty { internalError.message }

                        return s.copy(
                            isError = true,
                            errorMessage = errorMessage
                        )
                    }

                    is UnknownError -> {
                        // Only a null message is replaced. An empty message is kept as it is.
                        val errorMessage =
                            internalError.message ?: "Please check your internet connection."

                        return s.copy(
                            isError = true,
                            errorMessage = errorMessage
                        )
                    }
                    else -> {
                        // Every other error type is assumed to be a ServerError, so a different
                        // type throws ClassCastException here.
                        val serverErrorMessage = (internalError as ServerError).message
                        return s.copy(
                            isError = true,
                            errorMessage = serverErrorMessage
                        )
                    }
                }
            }

            20 -> {
                val s = state as HomeAddressState
                // Cases 20 and 22 give identical results for HomeAddressState.
                return s.copy(isError = true, errorMessage = ((result as Err).error as ServerError).message)
            }

            21 -> {
                val s = state as HomeAddressState
                // The success value is nested Ok-in-Ok.
                val list =
                    (((result as Ok<*>).value as Ok<*>).value as HomeAddressListDto).homeAddressResultList
                // The list is stored in either case. An empty list, for example 0 entries, sets
                // isNoResultFoundError to true, while 3 entries set it to false.
                return s.copy(isNoResultFoundError = list.isEmpty(), homeAddressResultList = list)
            }

            22 -> {
                val s = state as HomeAddressState
                return s.copy(isError = true, errorMessage = ((result as Err).error as ServerError).message)
            }

            23 -> {
                val s = state as ProfileState
                // Cases 23 to 26 give identical results. They store the server message but set
                // isError to false.
                return s.copy(
                    isError = false,
                    errorMessage = ((result as Err).error as ServerError).message
                )
            }

            24 -> {
                val s = state as ProfileState
                return s.copy(
                    isError = false,
                    errorMessage = ((result as Err).error as ServerError).message
                )
            }

            25 -> {
                val s = state as ProfileState
                return s.copy(
                    isError = false,
                    errorMessage = ((result as Err).error as ServerError).message
                )
            }

            26 -> {
                val s = state as ProfileState
                return s.copy(
                    isError = false,
                    errorMessage = ((result as Err).error as ServerError).message
                )
            }

            27 -> {
                val s = state as ProfileState
                // The error here must be an ApiError, not a ServerError. isError is left untouched
                // and isUserBlocked is cleared.
                return s.copy(
                    errorMessage = ((result as Err).error as ApiError).message,
                    isUserBlocked = false
                )
            }

            28 -> {
                val s = state as ProfileState
                // blockedUsers comes from a nested Ok-in-Ok value and replaces the whole
                // blockedUserList.
                return s.copy(
                    blockedUserList = (((result as Ok<*>).value as Ok<*>).value as BlockedUserListResponseDto).blockedUsers
                )
            }

            else -> {
                val s = state as ProfileState
                // Unlike cases 23 to 26, this fallback sets isError to true along with the server
                // message.
                return s.copy(
                    isError = true,
                    errorMessage = ((result as Err).error as ServerError).message
                )
            }
        }
    }
}
