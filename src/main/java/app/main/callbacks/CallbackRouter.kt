/*
 * One Function1 entry point serves many small callbacks: the constructor fixes both the receiver
 * object and a kind, and each call casts the receiver and the argument p0 to whatever types that
 * branch expects. Many branches are state reducers that take the current screen state and return a
 * copy with one or two fields taken from the receiver. Others launch work on the receiver's
 * viewModelScope, configure an HTTP client setting, or hand a value to a listener, and return
 * Unit. A receiver or argument of the wrong type throws ClassCastException at the cast, and any
 * kind outside 0 to 28 falls through to the else branch.
 */
package app.main.callbacks

import androidx.lifecycle.viewModelScope
import app.chat.wiring.signInAuthCoroutine
import app.chat.messages.BlockedUsersViewModel
import app.chatlist.FriendListViewModel
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.welnetix.presentation.MainActivity
import app.feed5.loadPostSuspend
import app.feed5.PostCommentsViewModel
import app.config.Configurations
import app.email.edit.EditEmailScreenState
import app.email.edit.EditEmailViewModel
import app.email.edit.OnEmailValueChange
import app.forgotpassword.ErrorMessageChanged
import app.forgotpassword.ForgotPasswordState
import app.friends2.FriendsViewModel
import app.friends2.OpenChatScreen
import app.peldabex.ui.HealthState
import app.peldabex.ui.PeldaBexViewModel
import io.getstream.chat.android.models.ChannelData
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.mergeFromEvent
import io.getstream.chat.android.models.toChannelData
import io.getstream.result.Error
import io.getstream.result.Result
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.newchat.MessagingViewModel
import app.newchat.NewChatState
import app.newchat.sendQuery
import app.feed.model.InappropriateContentAlertDto
import app.editname.EditNameScreenState
import app.editname.EnterNameEvent
import app.editname.UserNameViewModel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.ANDROID
import Bf.a
import Ff.e
import Ff.k
import xf.c
import xf.d
import vf.a
import yb.F
import app.feed.action.PostViewModel
import app.feed.action.OpenPostActionsChatScreen
import app.dto3.PeldaBexDto
import app.dto3.WelnetixUserProfileDto
import app.list.SupportState
import app.list.SupportViewModel
import io.ktor.client.plugins.logging.Logger as SessionTracker
import app.continuations.UserDataRepository
import app.editusername.EditUserNameScreenState
import app.editusername.EnterUsername
import app.editusername.EditUserNameViewModel as UsernameViewModel

// Handles several unrelated callbacks; kind selects which one runs on the receiver.
class CallbackRouter(private val receiver: Any, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        // Every branch returns directly, so this variable only holds the value that is about to be
        // returned.
        var selectedChannel: Any? = Unit
        when (kind) {
            0 -> {
                // Starts the update flow once an update is available
                val updateInfo = p0 as AppUpdateInfo
                val activity = receiver as MainActivity
                // Only this availability value starts a flow; any other value returns Unit without
                // touching the manager.
                if (updateInfo.updateAvailability() == 2) {
                    // Relies on AppUpdateCheckCoroutine having stored the manager before it
                    // requested the info; a null here throws.
                    val appUpdateManager = activity.appUpdateManager!!
                    // IMMEDIATE asks Play for the blocking, full-screen update rather than a
                    // flexible background download.
                    val buildResult: AppUpdateOptions =
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    // 0 is the request code that the activity's result handling receives for this
                    // flow.
                    appUpdateManager.startUpdateFlowForResult(
                        updateInfo,
                        activity,
                        buildResult,
                        0
                    )
                }
                selectedChannel = Unit
                return selectedChannel
            }

            1 -> {
                // Reducer: replaces only enteredEmail with the email already held by the view
                // model and keeps every other field of the state.
                selectedChannel = (p0 as EditEmailScreenState).copy(
                    enteredEmail = (receiver as EditEmailViewModel).existingEmail
                )
                return selectedChannel
            }

            2 -> {
                // Same copy shape as kind 1, but the value comes from the change event, so typed
                // input overwrites the prefilled email.
                selectedChannel = (p0 as EditEmailScreenState).copy(
                    enteredEmail = (receiver as OnEmailValueChange).emailValue
                )
                return selectedChannel
            }

            3 -> {
                // Kinds 3 and 4 mirror 1 and 2 for the name screen: prefill from the view model,
                // then overwrite from each entered-name event.
                selectedChannel = (p0 as EditNameScreenState).copy(
                    enteredName = (receiver as UserNameViewModel).existingName
                )
                return selectedChannel
            }

            4 -> {
                selectedChannel = (p0 as EditNameScreenState).copy(
                    enteredName = (receiver as EnterNameEvent).name
                )
                return selectedChannel
            }

            5 -> {
                // The cast only checks the type and the value is never read, so false would mark
                // the client initialized just as true does.
                p0 as Boolean
                dj.c_2.a.a("ChatClient connected")
                val channelListViewModel = receiver as FriendListViewModel
                val currentState = channelListViewModel.uiStateFlow.value
                // Copies the current state so that only isChatClientInitialized changes.
                channelListViewModel._uiState.value = currentState.copy(isChatClientInitialized = true)
                return Unit
            }

            6 -> {
                // Kinds 6 and 7 repeat the prefill-then-overwrite pattern for the username field.
                selectedChannel = (p0 as EditUserNameScreenState).copy(
                    username = (receiver as UsernameViewModel).existingUserName
                )
                return selectedChannel
            }

            7 -> {
                selectedChannel = (p0 as EditUserNameScreenState).copy(
                    username = (receiver as EnterUsername).username
                )
                return selectedChannel
            }

            8 -> {
                val parentJob = p0 as Job
                val exceptionHandler = receiver as CoroutineExceptionHandler
                val job = Gh.O0_2(parentJob)
                // plus adds the receiver as the exception handler of the returned context, so
                // failures in coroutines using that context reach it.
                return Xc.n_2.E0(Dd.a_2.b, job).plus(exceptionHandler)
            }

            9 -> {
                val listener = p0 as yb.y0_2
                val chatClient = receiver as yb.x0_2
                return chatClient.F(listener)
            }

            10 -> {
                p0 as Boolean
                dj.c_2.a.a("ChatClient connected")
                val blockedUsersViewModel = receiver as BlockedUsersViewModel
                // Unlike kind 5, the flag is set through reduceState inside a coroutine on the
                // view model's scope, so nothing is set once that scope is cancelled.
                blockedUsersViewModel.viewModelScope.launch(
                    block = { blockedUsersViewModel.reduceState { it.copy(isChatClientInitialized = true) } }
                )
                return Unit
            }

            11 -> {
                val attachments = p0 as List<*>
                val attachmentsPickerViewModel = receiver as Cd.d_2
                attachmentsPickerViewModel.A.value = attachments
                return Unit
            }

            12 -> {
                val query = p0 as String
                val messagingViewModel = receiver as MessagingViewModel
                // The query runs in the view model's scope, and this call returns Unit without
                // waiting for it to finish.
                messagingViewModel.viewModelScope.launch(
                    block = { sendQuery(query, messagingViewModel) }
                )
                return Unit
            }

            13 -> {
                val state = p0 as NewChatState
                // A failed Result gives null through getOrNull, which becomes an empty user list;
                // loading and error fields are carried over unchanged.
                val list = (receiver as Result<*>).getOrNull() as List<User>?
                return NewChatState(list ?: emptyList(), state.isLoading, state.errorMessage)
            }

            14 -> {
                val state = p0 as SupportState
                val supportViewModel = receiver as SupportViewModel
                val dto: WelnetixUserProfileDto? = supportViewModel.healthRepository
                // Starts empty so that a null profile or a null supportNeeds list yields an empty
                // selection rather than null.
                val importedHealthTags: ArrayList<PeldaBexDto> = arrayListOf<PeldaBexDto>()
                val supportNeedDtoList = dto?.supportNeeds
                if (supportNeedDtoList != null) {
                    val mappedList: ArrayList<PeldaBexDto> =
                        ArrayList<PeldaBexDto>(supportNeedDtoList.size)
                    for (supportNeed in supportNeedDtoList) {
                        val supportNeedId = supportNeed.supportNeedId
                        val supportNeedName = supportNeed.name
                        val supportStatus = supportNeed.status
                        // supportNeedId fills the first three arguments; for example, a need with
                        // id 7, name N and status S maps to PeldaBexDto(7, 7, 7, N, S).
                        val entity = PeldaBexDto(
                            supportNeedId,
                            supportNeedId,
                            supportNeedId,
                            supportNeedName,
                            supportStatus
                        )
                        mappedList.add(entity)
                    }
                    importedHealthTags.addAll(mappedList)
                }
                // The selection is rebuilt from healthRepository on every run, replacing whatever
                // selectedSupport the incoming state held.
                val updatedState: SupportState = state.copy(
                    welnetixUserProfileDto = supportViewModel.healthRepository,
                    selectedSupport = importedHealthTags
                )
                return updatedState
            }

            15 -> {
                val existing = p0 as ChannelData?
                val event = receiver as Vb.s_2
                // The event's channel is converted first, so a null existing value simply returns
                // this converted data.
                var latest: ChannelData = event.f().toChannelData()
                if (existing != null) {
                    // When mergeFromEvent returns null, the converted event data is returned
                    // instead of the existing data.
                    val merged: ChannelData? = existing.mergeFromEvent(latest)
                    if (merged != null) {
                        latest = merged
                    }
                    selectedChannel = latest
                    return selectedChannel
                } else {
                    selectedChannel = latest
                    return selectedChannel
                }
            }

            16 -> {
                val message = p0 as String
                // SessionTracker is an import alias of the Ktor Logger, so the message goes
                // straight to that logger.
                val sessionTracker = receiver as SessionTracker
                sessionTracker.log(message)
                return Unit
            }

            17 -> {
                val content = p0 as InappropriateContentAlertDto
                val commentsViewModel = receiver as PostCommentsViewModel
                // The alert content is passed to loadPostSuspend unchanged; this call returns
                // before loading finishes.
                commentsViewModel.viewModelScope.launch(
                    block = { commentsViewModel.loadPostSuspend(content) }
                )
                return Unit
            }

            18 -> {
                // Adds the profile picture as a multipart form entry
                val form = p0 as Bf.b_2
                // The receiver holds the raw image bytes, added under the user[profile_picture]
                // field with a Content-Disposition header that names the file image.jpg.
                val image = receiver as ByteArray
                val fieldName = "user[profile_picture]"
                val builder = Ff.u_2()
                val contentDisposition = "filename=image.jpg"
                builder.e("Content-Disposition", contentDisposition)
                val headers = builder.k()
                form.a(fieldName, image, headers)
                return Unit
            }

            19 -> {
                val cid = p0 as String?
                if (!cid.isNullOrBlank()) {
                    val repository = receiver as PostViewModel
                    repository.viewModelScope.launch(
                        block = { repository.emitValue(OpenPostActionsChatScreen(cid)) }
                    )
                }
                return Unit
            }

            20 -> {
                val loggingConfig = p0 as xf.l_2
                val configurations = receiver as Configurations
                // The Ktor Android logger is set whatever the build; isDebug only decides whether
                // the second setting is ALL or NONE.
                loggingConfig.c = Logger.ANDROID
                loggingConfig.d = if (configurations.isDebug) {
                    xf.e_2.ALL
                } else {
                    xf.e_2.NONE
                }
                return Unit
            }

            21 -> {
                val validatorConfig = p0 as vf.u_2
                val repository = receiver as UserDataRepository
                // Wraps signInAuthCoroutine as a suspend handler that receives each HttpResponse
                // passed to it together with this repository.
                val handler: suspend (io.ktor.client.statement.HttpResponse) -> Unit = { signInAuthCoroutine(repository, it) }
                validatorConfig.a.add(handler)
                return Unit
            }

            22 -> {
                // Replaces only errorMessage, following the same copy pattern as the edit-screen
                // kinds.
                selectedChannel = (p0 as ForgotPasswordState).copy(
                    errorMessage = (receiver as ErrorMessageChanged).errorMessage
                )
                return selectedChannel
            }

            23 -> {
                val cid = p0 as String?
                if (!cid.isNullOrBlank()) {
                    val repository = receiver as FriendsViewModel
                    repository.viewModelScope.launch(
                        block = { repository.emitEffect(OpenChatScreen(cid)) }
                    )
                }
                return Unit
            }

            24 -> {
                val state = p0 as HealthState
                val peldaBexViewModel = receiver as PeldaBexViewModel
                // Mirrors kind 14 with healthTags instead of supportNeeds: each id fills the first
                // three PeldaBexDto arguments, and a null profile or tag list gives an empty
                // selection.
                val dto: WelnetixUserProfileDto? = peldaBexViewModel.userProfileDto
                val importedHealthTags: ArrayList<PeldaBexDto> = arrayListOf<PeldaBexDto>()
                val peldaBexList = dto?.healthTags
                if (peldaBexList != null) {
                    val mappedList: ArrayList<PeldaBexDto> =
                        ArrayList<PeldaBexDto>(peldaBexList.size)
                    for (item in peldaBexList) {
                        val peldaBexId = item.peldaBexId
                        val name = item.name
                        val status = item.status
                        val peldaBexDto = PeldaBexDto(
                            peldaBexId,
                            peldaBexId,
                            peldaBexId,
                            name,
                            status
                        )
                        mappedList.add(peldaBexDto)
                    }
                    importedHealthTags.addAll(mappedList)
                }
                val updatedState = state.copy(
                    welnetixUserProfileDto = peldaBexViewModel.userProfileDto,
                    selectedHealthTags = importedHealthTags
                )
                return updatedState
            }

            25 -> {
                val state = p0 as HealthState
                val peldaBexDto = receiver as PeldaBexDto
                // plus returns a new list with the tag appended, so the old state's list is left
                // as it was and duplicates are not filtered.
                val healthTags = state.selectedHealthTags.plus(peldaBexDto)
                // Adding the tag also clears the entered text and resets isCreatingPeldaBex in the
                // same state copy.
                val updatedState = state.copy(
                    selectedHealthTags = healthTags,
                    enteredText = "",
                    isCreatingPeldaBex = false
                )
                return updatedState
            }

            26 -> {
                val cache = receiver as y3.i
                // p0 is not read in this kind.
                cache.H = true
                return Unit
            }

            27 -> {
                val listener = p0 as zc.f0_2
                val chatEvent = receiver as Vb.i
                // Kinds 27, 28 and the else branch all cast p0 to the same listener type and
                // differ only in which value from the receiver they pass to it.
                listener.f(chatEvent)
                return Unit
            }

            28 -> {
                val listener = p0 as zc.f0_2
                val streamError = receiver as Error
                listener.e(streamError)
                return Unit
            }

            else -> {
                // Every kind not matched above ends up here, so an unexpected kind fails at this
                // cast unless p0 happens to have this type.
                val listener = p0 as zc.f0_2
                val status = (receiver as zc.D_2).a
                listener.b(status)
                return Unit
            }
        }
    }
}
