/*
 * Routes each value collected from a flow to one target object, with the integer kind given at
 * construction fixing for the collector's lifetime which branch runs, which type the target is
 * cast to and which type each value must have. Most kinds expect a Result: an Err is turned into a
 * state reduction through a mapper built with a numeric code, and an Ok becomes a one-shot effect
 * on the view model, often carrying a field unwrapped from the payload. Kinds 18, 21 and 25 pass
 * through handleResult, whose success paths do suspending cleanup or storage work, and kind 2
 * passes through onConnectionState. Other kinds forward the raw value to a channel, a LiveData
 * scope or a suspend function, or drive progress, message-list and sync handlers. A target or
 * value of the wrong type for the kind fails with ClassCastException.
 */
package app.auth.flow

import android.os.Build
import androidx.lifecycle.LiveDataScope
import app.aboutyou.AboutYouState
import app.aboutyou.AboutYouViewModel
import app.aboutyou.GoBack as AboutYouGoBack
import app.account2.ThreadResponse
import app.account2.UserStorageAdapter
import app.account3.AccountViewModel
import app.account3.OpenMainScreen as AccountOpenMainScreen
import app.chat.actions.GoBackEditProfile
import app.chat.actions.InterestViewModel
import app.chat.compose.CheckState
import app.chat.messages.BlockedUsersViewModel
import app.chatconnection.ConnectionViewModel
import app.countryselector.CountrySelectorLambda
import app.onboarding3.ResetPasswordViewModel as DateViewModel
import app.onboarding3.GoBack as TodaySaved
import app.dateutil.DateHelper
import app.dto.IceBreakerEditDto
import app.dto2.InterestListDto
import app.editname.GoBackEffect
import app.editname.UserNameViewModel
import app.editusername.ResultMapper as EditUsernameResultMapper
import app.icebreaker.GoBack as IceBreakerGoBack
import app.icebreaker.IceBreakerViewModel
import app.imagepicker.events.AddProfilePictureViewModel
import app.imagepicker.events.OpenSetZenlaTixScreen
import app.login2.LoginViewModel
import app.login2.OpenVerifyCodeScreen
import app.messagelist.GiphyHandler
import app.messagelist.state.MessageListItemMessage
import app.messagelist.state.MessageListState
import app.dto4.SetIAMApiResponseDto
import app.notifications.permission.NotificationPermissionViewModel
import app.notifications.permission.OpenSafePlaceIntent
import resetpassword.OpenLoginScreen
import resetpassword.ResetPasswordViewModel
import app.permission.PermissionApi34
import app.permission.PermissionRequest
import app.preference.OpenAddProfilePictureScreen as OpenAddProfilePictureScreenIntent
import app.preference.PreferenceViewModel
import app.profile.ResultMapper
import app.profile.bio.GoBack as BioGoBack
import app.profile.bio.SetUserBioViewModel
import app.profile.dto.UpdateProfileResponseDto as UpdateProfileResponse
import app.progress.ProgressBinder
import app.social.account.GoBack as GoBackEvent
import app.social.account.SocialAccountViewModel
import blockeduser.BlockedUserViewModel as StatusViewModel
import app.list.GoBackEditProfile as SupportGoBackEditProfile
import app.list.SupportViewModel
import app.sync.SyncEventsHandler
import app.sync.events.SyncEventsRequest
import app.dob.GoBack as GoBackWithUsername
import app.dob.DobViewModel as UsernameViewModel
import com.welnetix.presentation.MainActivity
import health.dto.HealthListDto
import io.getstream.chat.android.models.ConnectionState
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import app.auth.flow.StateReducer as EnumMapperLambda
import app.auth.flow.IceBreakersViewModel as AuthViewModel
import restriction.JoinAlertViewModel
import restriction.OpenMainScreen
import result.Err
import result.Ok
import result.Result
import zenlatix.OpenAllowNotificationScreen
import zenlatix.ZenlaTixViewModel
import userbio.dto.SetUserBioDto
import app.account2.saveDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Flow collector shared by several screens; [kind] selects how [target] handles each emitted value. */
class SuspendRouter(val target: Any, val kind: Int) : FlowCollector<Any?> {

    /** Result handlers whose success path suspends on cleanup or storage before emitting. */
    suspend fun handleResult(result: Result<*>) {
        // Only emit calls this, with kinds 18, 21 and 25, so the else branch here is reached
        // through kind 25.
        when (kind) {
            // The result is not inspected in this branch: an Ok and an Err both clear storage and
            // open the main screen.
            18 -> {
                val vm = target as JoinAlertViewModel
                (vm.storageRepository as UserStorageAdapter).clear()
                // The navigation effect is emitted only after the clear call returns, so the next
                // screen does not start while stored user data is still present.
                vm.emitValue(OpenMainScreen)
            }
            // An Err only reduces state, leaving storage and the chat connection untouched; the
            // teardown below runs only on Ok.
            21 -> {
                val vm = target as AccountViewModel
                when (result) {
                    is Err -> vm.reduceState(ResultMapper(result, 15))
                    is Ok -> {
                        // The teardown resets analytics, clears stored user data, clears the
                        // consumer and disconnects the chat client, all before the main screen is
                        // opened.
                        vm.amplitude.reset()
                        (vm.storageRepository as UserStorageAdapter).clear()
                        vm.consumer.clear()
                        // disconnect(true) is enqueued with an empty callback, so its outcome is
                        // not awaited and a failed disconnect still leads to the navigation below.
                        vm.client.disconnect(true).enqueue { }
                        vm.emitValue(AccountOpenMainScreen)
                    }
                }
            }
            else -> {
                val vm = target as DateViewModel
                when (result) {
                    is Ok -> {
                        val storage = vm.storageRepository
                        DateHelper()
                        // The pattern gives a four-digit year, two-digit month and two-digit day,
                        // and Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
                        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().time)
                        (storage as UserStorageAdapter).userStorage.saveDate(today)
                        DateHelper()
                        val savedDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().time)
                        // The effect carries the second formatted string, which is computed from
                        // the clock separately from the value that was saved.
                        vm.emitValue(TodaySaved(savedDate))
                    }
                    is Err -> vm.reduceState(ResultMapper(result, 26))
                }
            }
        }
    }

    /** Reloads when connected without a user or before the first load, then publishes the state. */
    suspend fun onConnectionState(state: ConnectionState) {
        // The when below covers every ConnectionState, and the state is written to connectionState
        // in every case after any load call.
        val vm = target as ConnectionViewModel
        when (state) {
            is ConnectionState.Connected -> {
                // A load runs on Connected when the current user has an empty id or nothing has
                // loaded yet; if the user is known and isLoaded is already true, a reconnect only
                // publishes the state.
                if (vm.currentUser().id.isEmpty() || !vm.isLoaded) {
                    vm.load()
                }
            }
            is ConnectionState.Connecting, is ConnectionState.Offline -> Unit
        }
        vm.connectionState.value = state
    }

    /**
     * The unchecked casts are those to ProducerScope<Any>, LiveDataScope<Any?> and the suspend
     * function type, whose type arguments cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as Result<*>
                // Both outcomes reduce state, through mapper codes 0 for Err and 1 for Ok, so this
                // kind never emits an effect.
                val vm = target as AuthViewModel
                when (result) {
                    is Err -> vm.reduceState(EnumMapperLambda(result, 0))
                    is Ok -> vm.reduceState(EnumMapperLambda(result, 1))
                }
            }
            1 -> {
                val result = value as Result<*>
                val vm = target as IceBreakerViewModel
                when (result) {
                    is Err -> vm.reduceState(EnumMapperLambda(result, 2))
                    is Ok -> {
                        // On success the payload is itself cast to Ok and unwrapped again before
                        // being read as IceBreakerEditDto; if that inner value is not an Ok, the
                        // cast throws.
                        val prompts = ((result.value as Ok<*>).value as IceBreakerEditDto).iceBreakerPromptList
                        vm.emitValue(IceBreakerGoBack(prompts))
                    }
                }
            }
            2 -> onConnectionState(value as ConnectionState)
            3 -> {
                val result = value as Result<*>
                val vm = target as InterestViewModel
                when (result) {
                    is Err -> vm.reduceState(EnumMapperLambda(result, 4))
                    is Ok -> {
                        // Same nested Ok unwrapping as kind 1; the interest list becomes the
                        // payload of the back effect.
                        val interests = ((result.value as Ok<*>).value as InterestListDto).interestList
                        vm.emitValue(GoBackEditProfile(interests))
                    }
                }
            }
            4 -> {
                // Any Number is accepted, so an Int 50 becomes 50.0f and a Double 0.5 becomes 0.5f
                // before the update.
                val progress = (value as Number).toFloat()
                (target as ProgressBinder).progress.update(progress)
            }
            5 -> {
                val result = value as Result<*>
                val vm = target as AddProfilePictureViewModel
                when (result) {
                    is Ok -> vm.emitValue(OpenSetZenlaTixScreen)
                    is Err -> vm.reduceState(EnumMapperLambda(result, 16))
                }
            }
            6 -> {
                val result = value as Result<*>
                val vm = target as NotificationPermissionViewModel
                when (result) {
                    is Ok -> vm.emitValue(OpenSafePlaceIntent)
                    is Err -> vm.reduceState(EnumMapperLambda(result, 17))
                }
            }
            7 -> {
                // null is sent as the channel's null marker
                (target as ProducerScope<Any>).send(value ?: Kh.A_2.a)
            }
            8 -> {
                val result = value as Result<*>
                val vm = target as PreferenceViewModel
                when (result) {
                    is Ok -> vm.emitValue(OpenAddProfilePictureScreenIntent)
                    is Err -> vm.reduceState(EnumMapperLambda(result, 18))
                }
            }
            9 -> {
                // The emitted value is ignored; it only triggers the request, and below API level
                // 34 nothing happens at all.
                val request = target as PermissionRequest
                if (Build.VERSION.SDK_INT >= 34) {
                    PermissionApi34.request(request.activity(), request.permissions)
                }
            }
            10 -> {
                val result = value as Result<*>
                val vm = target as LoginViewModel
                when (result) {
                    is Ok -> vm.emitValue(
                        OpenVerifyCodeScreen(
                            vm.state.value.email,
                            vm.state.value.password,
                            vm.state.value.receiveUpdateEmailCheckedState == CheckState.CHECKED
                        )
                    )
                    is Err -> vm.reduceState(EnumMapperLambda(result, 23))
                }
            }
            11 -> {
                val state = value as MessageListState
                // Items that are not messages are skipped; an empty list or one without messages
                // gives a null lastMessage.
                val lastItem = state.messageItems.lastOrNull { it is MessageListItemMessage } as? MessageListItemMessage
                val lastMessage = lastItem?.message
                val handler = target as GiphyHandler
                // The latest message is compared with the message remembered from the previous
                // emission, and the state is published with whatever new-message state that
                // comparison returns, null included.
                val newMessageState = handler.newMessageState(lastMessage, handler.lastLoadedMessage)
                handler.messageListState.value = state.copy(newMessageState = newMessageState)
                // The remembered message advances only when a new-message state was produced;
                // otherwise the older message stays the reference for the next emission.
                if (newMessageState != null) {
                    handler.lastLoadedMessage = lastMessage
                }
            }
            12 -> {
                val result = value as Result<*>
                val vm = target as ZenlaTixViewModel
                when (result) {
                    is Ok -> vm.emitValue(OpenAllowNotificationScreen)
                    is Err -> vm.reduceState(EnumMapperLambda(result, 26))
                }
            }
            13 -> {
                val result = value as Result<*>
                val vm = target as AboutYouViewModel
                when (result) {
                    is Err -> vm.setState { CountrySelectorLambda(result, 6)(it) as AboutYouState }
                    is Ok -> vm.postSideEffect(AboutYouGoBack((result.value as SetIAMApiResponseDto).setIAM))
                }
            }
            // The value, null included, is handed unchanged to the target suspend function, and
            // the collector waits for it to return.
            14 -> (target as suspend (Any?) -> Unit).invoke(value)
            15 -> {
                val result = value as Result<*>
                val vm = target as SocialAccountViewModel
                when (result) {
                    is Err -> vm.reduceState(ResultMapper(result, 9))
                    is Ok -> {
                        // The response is nullable, so a null response or missing data sends the
                        // back effect with a null account.
                        val account = ((result.value as Ok<*>).value as ThreadResponse?)?.data
                        vm.emitValue(GoBackEvent(account))
                    }
                }
            }
            16 -> {
                val result = value as Result<*>
                val vm = target as SetUserBioViewModel
                when (result) {
                    is Err -> vm.reduceState(ResultMapper(result, 10))
                    is Ok -> {
                        // The bio from the nested Ok payload is passed on as it stands, with no
                        // fallback.
                        val bio = ((result.value as Ok<*>).value as SetUserBioDto).userBio
                        vm.emitValue(BioGoBack(bio))
                    }
                }
            }
            // Each value, null included, is emitted to the LiveData scope in arrival order.
            17 -> (target as LiveDataScope<Any?>).emit(value)
            18 -> handleResult(value as Result<*>)
            19 -> {
                val result = value as Result<*>
                val vm = target as StatusViewModel
                // Both outcomes only reduce state, through codes 13 and 14, and no effect is
                // emitted.
                when (result) {
                    is Err -> vm.reduceState(ResultMapper(result, 13))
                    is Ok -> vm.reduceState(ResultMapper(result, 14))
                }
            }
            20 -> {
                val events = value as List<*>
                val handler = target as SyncEventsHandler
                val logger = handler.logger
                // priority 3 is debug
                if (logger.validator.isLoggable(3, logger.tag)) {
                    logger.delegate.log(3, logger.tag, "[onSyncEventsReceived] events.size: ${events.size}", null)
                }
                // Events from this flow are always tagged fromSync = true, and the list is
                // forwarded as received, even when empty.
                handler.onSyncEvents(SyncEventsRequest(events = events, fromSync = true))
            }
            21 -> handleResult(value as Result<*>)
            22 -> {
                val result = value as Result<*>
                val vm = target as UsernameViewModel
                when (result) {
                    is Err -> vm.reduceState(ResultMapper(result, 23))
                    is Ok -> {
                        val dateOfBirth = ((result.value as Ok<*>).value as UpdateProfileResponse).dateOfBirth
                        // A missing date of birth gives an empty string, so the effect always
                        // carries a non-null date.
                        vm.emitValue(GoBackWithUsername(dateOfBirth ?: ""))
                    }
                }
            }
            // Only a true value acts; false does nothing, and a null value throws on the Boolean
            // cast.
            23 -> if (value as Boolean) {
                val activity = target as MainActivity
                if (activity.intent != null) {
                    // The activity's current intent is handled again with its intentViewModel, and
                    // this is skipped when the intent is null.
                    activity.handleIntent(activity.intent, activity.intentViewModel)
                }
            }
            24 -> {
                val result = value as Result<*>
                val vm = target as UserNameViewModel
                when (result) {
                    is Err -> vm.reduceState(ResultMapper(result, 25))
                    is Ok -> {
                        val user = ((result.value as Ok<*>).value as app.profile.dto.UpdateProfileApiResponseDto).updateProfileUser
                        // If the response has no user or the user has no name, the effect falls
                        // back to the name the view model already holds.
                        vm.emitValue(GoBackEffect(user?.name ?: vm.existingName))
                    }
                }
            }
            25 -> handleResult(value as Result<*>)
            26 -> {
                val result = value as Result<*>
                val vm = target as BlockedUsersViewModel
                // An Err is dropped with no state change, so on failure the screen keeps its
                // previous state.
                when (result) {
                    is Err -> Unit
                    is Ok -> vm.reduceState(EditUsernameResultMapper(result, 1))
                }
            }
            27 -> {
                val result = value as Result<*>
                val vm = target as SupportViewModel
                when (result) {
                    is Err -> vm.reduceState(EditUsernameResultMapper(result, 4))
                    is Ok -> {
                        // Null entries are removed before the effect is sent, so a list of a, null
                        // and b reaches the screen as a and b.
                        val items = ((result.value as Ok<*>).value as HealthListDto).peldaBexList.filterNotNull()
                        vm.emitValue(SupportGoBackEditProfile(items))
                    }
                }
            }
            else -> {
                // Every kind not matched above, negative kinds included, is handled as a
                // password-reset result.
                val result = value as Result<*>
                val vm = target as ResetPasswordViewModel
                when (result) {
                    is Ok -> vm.emitValue(OpenLoginScreen)
                    is Err -> vm.reduceState(EditUsernameResultMapper(result, 14))
                }
            }
        }
    }
}
