/*
 * Turns one request outcome into a new screen state. The kind index picks which state type the
 * incoming value is cast to, and whether result is read as an Err or as a nested Ok. Error
 * branches take the message from a ServerError or an ApiError and copy it into that state's error
 * fields. Success branches unwrap Ok twice and merge the payload in. Each branch returns a copy or
 * a new instance, and a kind paired with the wrong state or outcome fails with ClassCastException
 * at its casts.
 */
package app.auth.flow

import app.auth.VerifyCodeState
import app.chat.actions.InterestState
import app.chooseusername.ChooseUsernameState
import app.chooseusername.UsernameState
import app.dto.IceBreakersListDto
import app.dto4.SignUpDto
import app.errors.ApiError
import app.errors.ServerErrorCode
import app.guidelines.SafePlaceState
import app.icebreaker.AddEditIceBreakerState
import app.imagepicker.events.AddProfilePictureState
import app.login.LoginState
import app.login2.RegistrationState
import app.match.MatchState
import app.notification.NotificationScreenState
import app.notifications.permission.AllowNotificationState
import app.preference.ChoosePreferenceState
import app.errors.ServerError
import app.dto5.NotificationApiResponseDto as PostPage
import result.Err
import result.Ok
import result.Result
import zenlatix.ZenlaTixState

// Copies a screen state with the outcome of a request; kind picks the screen and the outcome handled.
class StateReducer(private val result: Result<Any?>, private val kind: Int) : (Any?) -> Any? {
    /**
     * The value must already be the state type for the chosen kind, and most branches cast result
     * without checking it first.
     */
    override fun invoke(value: Any?): Any? {
        // Kinds 0 to 28 are matched explicitly; any other number, negatives included, falls to the
        // last branch, which expects a VerifyCodeState and an Err.
        return when (kind) {
            0 -> {
                val s = value as IceBreakersState
                val err = ((result as Err<*>).error as ServerError)
                s.copy(isError = true, errorMessage = err.message)
            }
            1 -> {
                val s = value as IceBreakersState
                // Success arrives as an Ok wrapping another Ok, so the payload sits two value
                // reads deep.
                val ok = (result as Ok<Ok<IceBreakersListDto>>).value
                val eventState = ok.value

                // Clears any earlier error and replaces the list wholesale instead of appending to
                // it.
                s.copy(
                    isError = false,
                    errorMessage = "",
                    listOfIceBreakersDto = eventState.iceBreakersList
                )
            }
            2 -> {
                val s = value as AddEditIceBreakerState
                val err = ((result as Err<*>).error as ServerError)
                // A null server message falls back to a fixed text, so showPromptErrorMessage
                // never ends up null here.
                s.copy(
                    showPromptTypeError = true,
                    showPromptErrorMessage = err.message ?: "Something Went Wrong"
                )
            }
            3 -> {
                val s = value as InterestState
                val err = ((result as Err<*>).error as ServerError)
                s.copy(
                    interestFetchError = true,
                    errorMessage = err.message
                )
            }
            // Only the set-interest message changes; interestFetchError keeps its current value.
            4 -> {
                val s = value as InterestState
                val err = ((result as Err<*>).error as ServerError)
                s.copy(
                    setInterestErrorMessage = err.message
                )
            }
            // Kinds 5 and 6 build identical copies: both set showUnderAge and take loginErrorMsg
            // from the ServerError.
            5 -> {
                val s = value as LoginState
                val err = ((result as Err<*>).error as ServerError)
                s.copy(
                    showUnderAge = true,
                    loginErrorMsg = err.message
                )
            }
            6 -> {
                val s = value as LoginState
                val err = ((result as Err<*>).error as ServerError)
                s.copy(
                    showUnderAge = true,
                    loginErrorMsg = err.message
                )
            }
            7 -> {
                val s = value as MatchState
                // This branch expects an ApiError, not a ServerError, so it must be paired with
                // results from that error type.
                val err = ((result as Err<*>).error as ApiError)
                s.copy(
                    errorMessage = err.message
                )
            }
            8 -> {
                val s = value as NotificationScreenState
                val err = ((result as Err<*>).error as ServerError)
                s.copy(
                    errorMessage = err.message
                )
            }
            // Kinds 9 and 11 do the same thing: they record the message and also set
            // isPushPullRefresh to false.
            9 -> {
                val s = value as NotificationScreenState
                val err = ((result as Err<*>).error as ServerError)
                s.copy(
                    errorMessage = err.message,
                    isPushPullRefresh = false
                )
            }
            10 -> {
                val s = value as NotificationScreenState
                // Kind 10 appends one page of read notifications; an empty page instead sets
                // isAllReadLoaded and leaves the list and counters alone.
                val ok2 = (result as Ok<Ok<PostPage>>).value
                val eventState = ok2.value
                val itemsR = eventState.readNotifications
                // An empty page only marks the read list as fully loaded
                if (itemsR.isEmpty()) {
                    s.copy(
                        isPushPullRefresh = false,
                        isAllReadLoaded = true
                    )
                } else {
                    // New items go after those already held, so pages accumulate in arrival order.
                    val listR = s.readNotifications + itemsR
                    val pageR = eventState.metaInfo
                    // A missing metaInfo or totalPages counts as a single page.
                    val tpR = pageR?.totalPages ?: 1
                    // The counter advances from the state, not from the response. For example, 10
                    // held items plus 5 new with null metaInfo give 15 items, readTotalPages 1 and
                    // readCurrentPage 2 becoming 3.
                    val cpR = s.readCurrentPage + 1

                    s.copy(
                        isPushPullRefresh = false,
                        readNotifications = listR,
                        readTotalPages = tpR,
                        readCurrentPage = cpR
                    )
                }
            }
            11 -> {
                val s = value as NotificationScreenState
                val err = ((result as Err<*>).error as ServerError)
                s.copy(
                    errorMessage = err.message,
                    isPushPullRefresh = false
                )
            }
            12 -> {
                // Only unreadNotificationIds is replaced; the lists, page counters and refresh
                // flag stay as they were.
                val s = value as NotificationScreenState
                val ok1 = (result as Ok<Ok<PostPage>>).value
                val eventState = ok1.value

                s.copy(
                    unreadNotificationIds = eventState.unreadIds
                )
            }
            // Kind 13 mirrors kind 10 for unread notifications, using the unread list, its
            // counters and isAllUnreadLoaded.
            13 -> {
                val s = value as NotificationScreenState
                val ok = (result as Ok<Ok<PostPage>>).value
                val eventState = ok.value
                val items = eventState.unreadNotifications
                // An empty page only marks the unread list as fully loaded
                if (items.isEmpty()) {
                    s.copy(
                        isPushPullRefresh = false,
                        isAllUnreadLoaded = true
                    )
                } else {
                    val list = s.unreadNotifications + items
                    val page = eventState.metaInfo
                    // For example, a null metaInfo with 4 new items on unreadCurrentPage 0 gives
                    // unreadTotalPages 1 and unreadCurrentPage 1.
                    val tp = page?.totalPages ?: 1
                    val cp = s.unreadCurrentPage + 1

                    s.copy(
                        isPushPullRefresh = false,
                        unreadNotifications = list,
                        unreadTotalPages = tp,
                        unreadCurrentPage = cp
                    )
                }
            }
            14 -> {
                val s = value as NotificationScreenState
                val err = ((result as Err<*>).error as ServerError)
                s.copy(
                    errorMessage = err.message
                )
            }
            15 -> {
                val s = value as NotificationScreenState
                val err = ((result as Err<*>).error as ServerError)
                s.copy(
                    errorMessage = err.message
                )
            }
            16 -> {
                val s = value as AddProfilePictureState
                val err = ((result as Err<*>).error as ServerError)
                s.copy(
                    uploadProfilePictureError = err.message
                )
            }
            // Builds a new AllowNotificationState rather than copying: only showLoading is carried
            // over, and any other constructor parameters take their defaults.
            17 -> {
                val s = value as AllowNotificationState
                val err = ((result as Err<*>).error as ApiError)
                AllowNotificationState(
                    notificationError = err.message,
                    showLoading = s.showLoading
                )
            }
            18 -> {
                val s = value as ChoosePreferenceState
                val err = ((result as Err<*>).error as ApiError)
                s.copy(
                    showIAmError = err.message
                )
            }
            19 -> {
                val s = value as ChooseUsernameState
                val err = ((result as Err<*>).error as ApiError)
                s.copy(
                    usernameError = err.message
                )
            }
            // Accepts either outcome: the flag is true only for an Err, so a success clears it.
            20 -> {
                val s = value as ChooseUsernameState
                s.copy(
                    showUsernameError = result is Err<*>
                )
            }
            // Only the outcome's type matters here, with Ok giving VALID and Err giving INVALID;
            // no payload is read.
            21 -> {
                val s = value as ChooseUsernameState
                val us =
                    if (result is Err<*>) UsernameState.INVALID else UsernameState.VALID
                s.copy(
                    usernameState = us
                )
            }
            // Unlike the other message branches, the safe casts mean an Ok, or an error that is
            // not an ApiError, sets usernameError to null instead of throwing.
            22 -> {
                val s = value as ChooseUsernameState
                val error = ((result as? Err<*>)?.error as? ApiError)
                s.copy(
                    usernameError = error?.message
                )
            }
            23 -> {
                val s = value as RegistrationState
                val err = ((result as Err<*>).error as ServerError)
                // showEmailError is true only for EmailAlreadyRegistered; any other code still
                // sets registerError but hides the email flag.
                val isEmailAlreadyRegistered =
                    err.code == ServerErrorCode.EmailAlreadyRegistered

                // The server's message is shown as the registration error.
                s.copy(
                    registerError = err.message,
                    showEmailError = isEmailAlreadyRegistered
                )
            }
            24 -> {
                val s = value as SafePlaceState
                val err = ((result as Err<*>).error as ServerError)
                // A null ServerError message becomes an empty string, while kind 25 copies an
                // ApiError message unchanged.
                s.copy(
                    guidelineError = err.message ?: ""
                )
            }
            25 -> {
                val s = value as SafePlaceState
                val err = ((result as Err<*>).error as ApiError)
                s.copy(
                    guidelineError = err.message
                )
            }
            26 -> {
                val s = value as ZenlaTixState
                val err = ((result as Err<*>).error as ApiError)
                s.copy(
                    zenlaTixError = err.message
                )
            }
            27 -> {
                val s = value as VerifyCodeState
                val err = ((result as Err<*>).error as ServerError)
                s.copy(
                    showCodeError = true,
                    codeError = err.message
                )
            }
            // Success is judged by the returned user's email. A non-empty email clears the code
            // error, and an empty one shows a fixed failure text. Loading is switched off in both
            // cases.
            28 -> {
                val s = value as VerifyCodeState
                val ok = (result as Ok<Ok<SignUpDto>>).value
                val eventState = ok.value
                val hasEmail = eventState.user.email.isNotEmpty()

                s.copy(
                    showLoading = false,
                    showCodeError = !hasEmail,
                    codeError = if (hasEmail) "" else "Failed to send verification code"
                )
            }
            else -> {
                // Fallback for every unlisted kind: it works like kind 27 but also switches
                // showLoading off.
                val s = value as VerifyCodeState
                val err = ((result as Err<*>).error as ServerError)
                s.copy(
                    showCodeError = true,
                    showLoading = false,
                    codeError = err.message
                )
            }
        }
    }
}
