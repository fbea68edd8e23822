/*
 * Holds a single Function1 whose body is chosen by caseIndex. Most branches take a screen state as
 * p1 and return a copy with fields taken from capturedValue. Others launch a coroutine, fill a
 * semantics receiver, a serial descriptor builder or a Koin application, and return Unit. Callers
 * such as refreshContinuation pass an instance to a view model's reduceState, so the state
 * branches act as reducers from old state to new. Both parameters are typed Any, so matching
 * caseIndex to the right argument types is left to the caller. Any caseIndex outside 0 to 28 runs
 * the date-of-birth branch.
 */
package app.chat.actions

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.lifecycle.viewModelScope
import app.accountsettings.PersonalDetailState
import app.accountsettings.ShowAlertDialog
import app.chat.modules.ModuleLambda
import app.chooseusername.ChooseUsernameState
import app.chooseusername.EnterUsername
import app.banner.DefaultBannerDto as HomeLocation
import app.content.DateFormatter
import app.content.LinkMetadata
import app.di.CoreModule.coreModule
import app.chat.wiring.DefaultConfigHolder.defaultConfig as apiModule
import app.di.AppModules.module as appModule
import app.theme.DefaultStyles.primaryStyle as dataStoreModule
import app.theme.DefaultStyles.secondaryStyle as databaseModule
import app.di.networkModule
import app.di.repositoryModule
import app.di.sessionModule
import app.di.useCaseModule
import app.dob.DobViewModel
import app.dob.EditDobScreenState
import app.chat.wiring.ChatModule as chatModule
import app.feature.chatUiModule
import app.friends2.FriendStatus
import app.guidelines.LoadCoroutine
import app.guidelines.SafePlaceViewModel
import app.imagepicker.events.AddProfilePictureState
import app.imagepicker.events.ShowChooseImageEvent
import app.login2.LoginViewModel
import app.login2.RegistrationState
import app.dto3.InterestDto
import app.notification.FetchItemCoroutine
import app.notification.NotificationScreenState
import app.notification.NotificationsViewModel
import app.notification.PullRefreshing
import app.onboarding.ButtonVisibilityIntent
import app.onboarding.EmitHomeScreenJob
import app.onboarding.HomeViewModel
import app.onboarding.MainState
import app.preference.ChoosePreferenceState
import app.preference.SetShowThisOnMyProfile
import app.profile.ProfileState
import app.profile.bio.OnUserBioChange
import app.profile.bio.UserBioState
import profile.edit.EditProfileState
import profile.edit.ProfileEditViewModel as EditProfileViewModel
import app.profile.image.BannerEditViewModel
import app.profile.image.ProfileImageScreenState
import app.di.RemoteConfigModule.remoteConfigModule
import app.social.account.OnUserNameChange
import app.social.account.SocialState
import app.viewmodel.mapperModule
import app.viewmodel.viewModelModule
import com.welnetix.WelnetixApp
import io.getstream.chat.android.client.clientstate.UserState as ClientUserState
import io.getstream.chat.android.models.Attachment
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * Lambda that runs one of several state updates or actions, selected by [caseIndex].
 *
 * @param capturedValue The value captured from the enclosing scope
 * @param caseIndex Selects which body runs
 */
class DispatchLambda(
    val capturedValue: Any,
    val caseIndex: Int,
) : Function1<Any?, Any> {
    /**
     * Evaluates the selected branch and returns its last expression. Each branch casts p1 and
     * capturedValue to the types it expects, and a wrong type for the chosen index throws
     * ClassCastException.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(p1: Any?): Any =
        when (caseIndex) {
            // Rebuilds the selection from the view model's repository. Each entry of
            // repository.interests becomes a new InterestDto whose id is its interestId, so three
            // stored interests give three selected entries. When repository or its interests is
            // null the list stays empty and replaces any earlier selection.
            0 -> {
                val state = p1 as InterestState
                val viewModel = capturedValue as InterestViewModel
                val repository = viewModel.repository

                val interests = mutableListOf<InterestDto>()

                repository?.interests?.let {
                    interests +=
                        it.map { interestDto ->
                            InterestDto(
                                id = interestDto.interestId,
                                interestId = interestDto.interestId,
                                category = interestDto.category,
                                description = interestDto.description,
                                icon = interestDto.icon,
                                status = interestDto.status,
                            )
                        }
                }

                // The repository object itself is stored as the profile DTO, so a null repository
                // clears it here.
                state.copy(
                    welnetixUserProfileDto = repository,
                    selectedInterests = interests,
                )
            }
            // The Boolean argument is only type-checked. Whatever its value, an EmitHomeScreenJob
            // is launched in viewModelScope, which cancels it when the view model is cleared.
            1 -> {
                p1 as Boolean
                val viewModel = capturedValue as HomeViewModel
                viewModel.viewModelScope.launch(block = EmitHomeScreenJob(viewModel, null))
                Unit
            }
            2 -> {
                val state = p1 as MainState
                val intent = capturedValue as ButtonVisibilityIntent
                state.copy(isButtonVisible = intent.isVisible)
            }
            3 -> {
                val state = p1 as NotificationScreenState
                val intent = capturedValue as PullRefreshing
                state.copy(isPushPullRefresh = intent.isRefreshing)
            }
            4 -> {
                val id = p1 as String?
                val viewModel = capturedValue as NotificationsViewModel
                // A null, empty or whitespace-only id launches nothing; otherwise
                // FetchItemCoroutine runs for that id in viewModelScope. Either way the branch
                // returns Unit.
                if (id?.isNotBlank() == true) {
                    viewModel.viewModelScope.launch(block = FetchItemCoroutine(viewModel, id))
                }
                Unit
            }
            5 -> {
                val state = p1 as AddProfilePictureState
                val event = capturedValue as ShowChooseImageEvent
                state.copy(isChooseImage = event.isShow)
            }
            6 -> {
                // Returns a new Attachment whose upload state is Failed wrapping p1, while the
                // captured attachment keeps its own state.
                val error = p1 as hf.e_2
                val attachment = capturedValue as Attachment
                attachment.copy(uploadState = Attachment.UploadState.Failed(error))
            }
            7 -> {
                val result = p1 as Je.b_2
                val filter = capturedValue as Je.c_2
                val logger = filter.b.value
                val tag = logger.a
                // The message is built and written only when logger.c.e(1, tag) returns true. For
                // example, with filter.a(result.u) returning abc and result.v equal to 2, the text
                // reads [filter] target: "abc", distance: 2.
                if (logger.c.e(1, tag)) {
                    logger.b.a(1, tag, "[filter] target: \"" + filter.a(result.u) + "\", distance: " + result.v, null)
                }
                Unit
            }
            8 -> {
                // Marks the node as an image and takes its content description from the captured
                // value's b.
                val receiver = p1 as SemanticsPropertyReceiver
                val imageOptions = capturedValue as K7.r_2
                receiver.contentDescription = imageOptions.b
                receiver.role = Role.Image
                Unit
            }
            9 -> {
                val state = p1 as ChoosePreferenceState
                val preference = capturedValue as SetShowThisOnMyProfile
                state.copy(showThisOnMyProfile = preference.value)
            }
            10 -> {
                val state = p1 as ChooseUsernameState
                val enterUsername = capturedValue as EnterUsername
                state.copy(username = enterUsername.username)
            }
            11 -> {
                val state = p1 as RegistrationState
                val viewModel = capturedValue as LoginViewModel
                state.copy(email = viewModel.email)
            }
            12 -> {
                p1 as Boolean
                // As in branch 1, the Boolean is ignored and LoadCoroutine is launched with this
                // view model in viewModelScope.
                val viewModel = capturedValue as SafePlaceViewModel
                viewModel.viewModelScope.launch(block = LoadCoroutine(null, viewModel))
                Unit
            }
            13 -> {
                // Fills a builder: c gets Ob.h_2(service, 0), a starts as ClientUserState.NotSet,
                // and b receives one class-keyed table per client user state.
                val builder = p1 as Fd.a_2
                val service = capturedValue as Ob.n_2
                builder.c = Ob.h_2(service, 0)
                builder.a = ClientUserState.NotSet
                // Each table is filled in a fresh Fd.b_2 and its a is stored under NotSet, UserSet
                // or AnonymousUserSet. The NotSet table has three entries, one of them
                // Ob.h_2(service, 1), while the other two tables hold two ModuleLambda entries
                // each. Ob.k_2 appears in all three with a different handler per state.
                val stateHandlers = builder.b
                val notSetEvents = Fd.b_2()
                notSetEvents.a[Ob.j_2::class] = ModuleLambda(13)
                notSetEvents.a[Ob.i::class] = ModuleLambda(14)
                notSetEvents.a[Ob.k_2::class] = Ob.h_2(service, 1)
                stateHandlers[ClientUserState.NotSet::class] = notSetEvents.a
                val userSetEvents = Fd.b_2()
                userSetEvents.a[Ob.l_2::class] = ModuleLambda(15)
                userSetEvents.a[Ob.k_2::class] = ModuleLambda(16)
                stateHandlers[ClientUserState.UserSet::class] = userSetEvents.a
                val anonymousEvents = Fd.b_2()
                anonymousEvents.a[Ob.l_2::class] = ModuleLambda(17)
                anonymousEvents.a[Ob.k_2::class] = ModuleLambda(18)
                stateHandlers[ClientUserState.AnonymousUserSet::class] = anonymousEvents.a
                Unit
            }
            14 -> {
                // Describes a two-element class: type as a String and value as a contextual
                // descriptor named from serializer.a.simpleName. A simpleName of Message gives
                // kotlinx.serialization.Polymorphic<Message>, and a null one gives
                // Polymorphic<null>. Adding type first fixes it at element index 0 and value at
                // index 1.
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.element("type", String.serializer().descriptor)
                val serializer = capturedValue as Sh.e_2<*>
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.a.simpleName + ">",
                        SerialKind.CONTEXTUAL,
                    ),
                )
                // Assignment replaces the builder's annotations with serializer.b rather than
                // adding to them.
                builder.annotations = serializer.b
                Unit
            }
            15 -> {
                val koinApplication = p1 as KoinApplication
                val app = capturedValue as WelnetixApp
                // Registers the app as the Android context, then loads fourteen modules in a
                // single modules call.
                koinApplication.androidContext(app)
                koinApplication.modules(
                    listOf(
                        appModule,
                        repositoryModule,
                        chatModule,
                        viewModelModule,
                        remoteConfigModule,
                        mapperModule,
                        networkModule,
                        coreModule,
                        chatUiModule,
                        databaseModule,
                        dataStoreModule,
                        apiModule,
                        sessionModule,
                        useCaseModule,
                    ),
                )
                Unit
            }
            16 -> {
                val state = p1 as EditProfileState
                val viewModel = capturedValue as EditProfileViewModel
                // Gallery images at positions 1 to 4
                val firstImage = viewModel.profile?.profileGallery?.firstOrNull { it.order == 1 }
                val secondImage = viewModel.profile?.profileGallery?.firstOrNull { it.order == 2 }
                val thirdImage = viewModel.profile?.profileGallery?.firstOrNull { it.order == 3 }
                val fourthImage = viewModel.profile?.profileGallery?.firstOrNull { it.order == 4 }
                val profile = viewModel.profile
                // Each slot holds the first gallery entry with that order value. A duplicate order
                // keeps only the first match, and a missing order, gallery or profile leaves that
                // slot null.
                state.copy(
                    welnetixUserProfileDto = profile,
                    profileGalleryDto1 = firstImage,
                    profileGalleryDto2 = secondImage,
                    profileGalleryDto3 = thirdImage,
                    profileGalleryDto4 = fourthImage,
                )
            }
            17 -> {
                val index = p1 as Int
                val descriptor = capturedValue as Uh.q_2
                // Returns the entry at index in f, then ": ", then g[index].serialName. With f[0]
                // equal to id and g[0].serialName equal to kotlin.Int, index 0 gives id:
                // kotlin.Int. An index outside either collection throws.
                descriptor.f[index] + ": " + descriptor.g[index].serialName
            }
            18 -> {
                // Only friendRequestStatus changes inside the nested profile copy; the other
                // profile fields keep their values.
                val state = p1 as ProfileState
                val friendStatus = capturedValue as FriendStatus
                // When welnetixUserProfileDto is null the state stays unchanged apart from the copy.
                state.copy(welnetixUserProfileDto = state.welnetixUserProfileDto?.copy(friendRequestStatus = friendStatus.status))
            }
            19 -> {
                val createSemantics = p1 as SemanticsPropertyReceiver
                val metadata = capturedValue as LinkMetadata
                // The description is the fixed prefix Preview of followed by metadata.url. Unlike
                // branch 8, no role is set.
                createSemantics.contentDescription = "Preview of " + metadata.url
                Unit
            }
            20 -> {
                val state = p1 as ProfileImageScreenState
                // The banner's name becomes the selected profile image template.
                val banner = capturedValue as HomeLocation
                state.copy(
                    selectedProfileImageTemplate = banner.bannerName,
                )
            }
            21 -> {
                val state = p1 as ProfileImageScreenState
                // The view model's repository is the saved profile; the default images are the helper's.
                capturedValue as BannerEditViewModel
                // The default image list comes from BannerImageHelper.profileImages, whatever the
                // view model holds.
                state.copy(
                    listOfDefaultProfileImageDto = app.banner.BannerImageHelper.profileImages,
                )
            }
            22 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // Only annotations are set, from serializer.b, and no elements are added by this
                // builder.
                val serializer = capturedValue as Wh.r0_2<*>
                builder.annotations = serializer.b
                Unit
            }
            23 -> {
                val index = p1 as Int
                val descriptor = capturedValue as Wh.x0_2
                // Follows the same pattern as branch 17, except the serial name comes from
                // descriptor.h(index) instead of an indexed collection.
                descriptor.e[index] + ": " + descriptor.h(index).serialName
            }
            24 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // Adds first, second and third from tri.a, tri.b and tri.c in that order, which
                // gives them element indices 0, 1 and 2.
                val tri = capturedValue as Wh.M0_2<*, *, *>
                builder.element(
                    "first",
                    tri.a.descriptor,
                )
                builder.element(
                    "second",
                    tri.b.descriptor,
                )
                builder.element(
                    "third",
                    tri.c.descriptor,
                )
                Unit
            }
            25 -> {
                val state = p1 as SocialState
                val intent = capturedValue as OnUserNameChange
                state.copy(userName = intent.userName)
            }
            26 -> {
                // Both arguments are cast, but the list is never read. The branch returns the
                // captured serializer itself.
                p1 as List<*>
                capturedValue as KSerializer<*>
            }
            27 -> {
                val state = p1 as UserBioState
                val action = capturedValue as OnUserBioChange
                state.copy(userBio = action.userBio)
            }
            28 -> {
                val state = p1 as PersonalDetailState
                val event = capturedValue as ShowAlertDialog
                state.copy(isShowDeleteAlertDialog = event.isShow)
            }
            else -> {
                // Reached for every caseIndex not matched above. Two separate DateFormatter
                // instances turn userDob into the display string dob and the parsed value
                // dobMills.
                val state = p1 as EditDobScreenState
                val viewModel = capturedValue as DobViewModel
                val formattedDob = DateFormatter().formatDate(viewModel.userDob)
                val date = DateFormatter().parseDate(viewModel.userDob)
                state.copy(dobMills = date, dob = formattedDob)
            }
        }
}
