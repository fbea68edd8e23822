/*
 * Turns a request result into an updated copy of one screen's state, where caseIndex chooses both
 * the expected state type and whether the result should be an Err or an Ok. As a function from Any
 * to Any, an instance can be passed wherever such a function is expected, without the caller
 * knowing the state's type. Most branches cast both the incoming state and the result, so pairing
 * a caseIndex with the wrong state type or the wrong result variant throws a ClassCastException.
 * Error branches copy the server or API message into the state, and success branches unwrap the
 * payload into data fields.
 */
package app.profile

import app.chat.ui2.SearchHashtagScreenState
import app.account3.MainSettingsState
import app.accountsettings.PersonalDetailState
import app.blockedusers.BlockedUserListResponseDto
import app.chooseusername.UsernameState
import app.dob.EditDobScreenState
import app.editname.EditNameScreenState
import app.editusername.EditUserNameScreenState
import app.email.edit.EditEmailScreenState
import app.errors.ApiError
import app.errors.ServerError
import app.notifications.settings.NotificationState
import app.notifications.settings2.NotificationSettingsApiResponseDto
import app.onboarding3.EditPasswordScreenState
import app.pronoun.PronounScreenState
import app.profile.bio.UserBioState
import app.profile.image.ProfileImageScreenState
import app.search.SearchScreenState
import app.social.account.SocialState
import blockeduser.BlockedUser
import blockeduser.BlockedUserScreenState
import result.Result
import renredex.RenreDexApiResponseDto
import result.Err
import result.Ok

// Maps a request result onto the state of the screen selected by caseIndex.
internal class ResultMapper(
    val result: Result<*>,
    val caseIndex: Int,
) : (Any) -> Any {
    /**
     * Indices 0 to 28 each have their own branch; any other value, including a negative one, falls
     * to the else branch for username validity.
     */
    override fun invoke(s: Any): Any = when (caseIndex) {
        0 -> {
            s as ProfileState
            // Only an Err carrying a ServerError fits here; an Ok result or an ApiError fails the
            // cast.
            val err = (result as Err).error as ServerError
            s.copy(isError = true, errorMessage = err.message)
        }
        1 -> {
            s as ProfileState
            val err = (result as Err).error as ServerError
            // The message is stored while isError is set to false, so this case records the text
            // without raising the error flag.
            s.copy(isError = false, errorMessage = err.message)
        }
        2 -> {
            s as ProfileState
            val err = (result as Err).error as ServerError
            s.copy(isError = true, errorMessage = err.message)
        }
        3 -> {
            s as ProfileState
            val err = (result as Err).error as ServerError
            s.copy(isError = false, errorMessage = err.message)
        }
        4 -> {
            s as ProfileImageScreenState
            val err = (result as Err).error as ServerError
            s.copy(isError = true, errorMessage = err.message)
        }
        5 -> {
            s as ProfileImageScreenState
            val err = (result as Err).error as ServerError
            s.copy(isError = true, errorMessage = err.message)
        }
        6 -> {
            s as PronounScreenState
            val err = (result as Err).error as ServerError
            s.copy(isError = true, errorMessage = err.message)
        }
        7 -> {
            s as PronounScreenState
            // The unchecked cast to List<Nothing> lets the list be assigned to the typed pronoun
            // fields; element types are not checked here, so a mismatch would only surface when an
            // element is read.
            @Suppress("UNCHECKED_CAST")
            val data = (result as Ok).value as List<Nothing>
            // Both fields get the same list, so the filtered view starts out holding every
            // pronoun.
            s.copy(pronouns = data, filteredPronoun = data)
        }
        8 -> {
            s as PronounScreenState
            val err = (result as Err).error as ServerError
            s.copy(isError = true, errorMessage = err.message)
        }
        9 -> {
            s as SocialState
            val err = (result as Err).error as ServerError
            // SocialState receives only the message; no error flag is set in this case.
            s.copy(errorMessage = err.message)
        }
        10 -> {
            s as UserBioState
            val err = (result as Err).error as ServerError
            s.copy(isError = true, errorMessage = err.message)
        }
        11 -> {
            s as SearchScreenState
            // Cases 11, 12, 15 and 27 expect an ApiError inside the Err rather than a ServerError.
            s.copy(errorMessage = ((result as Err).error as ApiError).message)
        }
        12 -> {
            s as SearchHashtagScreenState
            // Loading is cleared together with storing the message.
            s.copy(
                errorMessage = ((result as Err).error as ApiError).message,
                isLoading = false
            )
        }
        13 -> {
            s as BlockedUserScreenState
            val err = (result as Err).error as ServerError
            // The error is stored and isLoading is cleared, so the loading indicator is hidden.
            s.copy(isLoading = false, errorMessage = err.message)
        }
        14 -> {
            s as BlockedUserScreenState
            // The Ok payload is itself a nested Ok whose data is the DTO, so two unwraps
            // are needed; a nested Err would fail the cast.
            val users = (((result as Ok).value as Ok<*>).value as BlockedUserListResponseDto).blockedUsers
                .map { BlockedUser(it) }
            s.copy(isLoading = false, errorMessage = null, blockedUserList = users)
        }
        15 -> {
            s as MainSettingsState
            s.copy(isLoading = true, errorMessage = ((result as Err).error as ApiError).message)
        }
        16 -> {
            s as NotificationState
            val err = (result as Err).error as ServerError
            s.copy(isLoading = true, errorMessage = err.message)
        }
        17 -> {
            s as NotificationState
            // As in case 14, the payload is an Ok nested inside an Ok, so the DTO is reached by
            // two unwraps; cases 19 and 22 use the same shape.
            val data = ((result as Ok).value as Ok<*>).value as NotificationSettingsApiResponseDto
            // Setting errorMessage to null removes any earlier failure text once the settings
            // arrive.
            s.copy(isLoading = false, errorMessage = null, notificationSettingsResponseDto = data.notificationSettings)
        }
        18 -> {
            s as NotificationState
            val err = (result as Err).error as ServerError
            s.copy(isLoading = true, errorMessage = err.message)
        }
        19 -> {
            s as NotificationState
            val data = ((result as Ok).value as Ok<*>).value as NotificationSettingsApiResponseDto
            // Same mapping as case 17, applied to the second notification request.
            s.copy(isLoading = false, errorMessage = null, notificationSettingsResponseDto = data.notificationSettings)
        }
        20 -> {
            s as PersonalDetailState
            val err = (result as Err).error as ServerError
            s.copy(isLoading = true, errorMessage = err.message)
        }
        21 -> {
            s as PersonalDetailState
            val err = (result as Err).error as ServerError
            s.copy(isLoading = true, errorMessage = err.message)
        }
        22 -> {
            s as PersonalDetailState
            val data = (((result as Ok).value as Ok<*>).value as RenreDexApiResponseDto).showAgeData
            // A missing showAgeData makes the safe call yield null, and == true turns that into
            // false, as it does for showAge false; only showAge true shows the field.
            s.copy(isShowAboutYouInProfile = data?.showAge == true)
        }
        23 -> {
            s as EditDobScreenState
            val err = (result as Err).error as ServerError
            // The date-of-birth screen uses its own showDOBError flag instead of isError.
            s.copy(showDOBError = true, errorMessage = err.message)
        }
        24 -> {
            s as EditEmailScreenState
            val err = (result as Err).error as ServerError
            s.copy(isError = true, errorMessage = err.message)
        }
        25 -> {
            s as EditNameScreenState
            val err = (result as Err).error as ServerError
            s.copy( isError = true, errorMessage = err.message)
        }
        26 -> {
            s as EditPasswordScreenState
            val err = (result as Err).error as ServerError
            // The general error flag and message are set while the password-specific error flag is
            // reset.
            s.copy( showError = true, errorMsg = err.message, showPasswordError = false)
        }
        27 -> {
            s as EditUserNameScreenState
            // The ApiError message goes straight into usernameError with no separate flag.
            s.copy(usernameError = ((result as Err).error as ApiError).message)
        }
        28 -> {
            s as EditUserNameScreenState
            val isLoaded = result is Err
            // showLoading follows the result variant: true for an Err, false for an Ok.
            s.copy(showLoading = isLoaded)
        }
        else -> {
            s as EditUserNameScreenState
            // Any result that is not an Err marks the username VALID, whatever its payload; this
            // branch never casts the result.
            s.copy(usernameState = if (result is Err) UsernameState.INVALID else UsernameState.VALID)
        }
    }
}
