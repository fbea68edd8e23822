/*
 * Re-invokes one of thirty composable calls from stored state. Each instance captures a receiver,
 * three untyped arguments and the caller's changed flags, and its invoke uses caseIndex to choose
 * which screen method or shared composable to call again. Every field is a val set once at
 * construction. The two secondary constructors differ only in where a Screen caller puts its
 * Navigator, and both store it in secondArg. When invoke runs, the receiver and arguments are cast
 * back to the types the chosen case expects and passed on with the given Composer and flags
 * derived from changedBits.
 */
package app.icebreaker

import E4.PagerState
import K7.ImageOptions
import androidx.compose.runtime.Composer
import W.y_2
import X2.Screen
import Z2.Navigator
import Sc.AttachmentState
import Pc.MediaGalleryPreviewOption
import app.aboutyou.AboutYouScreen
import app.aboutyou.AboutYouViewModel
import app.address.HomeAddressViewModel
import app.address.LocationScreen
import app.analytics.ScreenResultProvider
import app.attachment.picker.PickerScreen
import app.attachment.picker.ProfileBannerState
import app.auth.AuthScreen
import app.auth.VerifyCodeState
import app.auth.flow.IntentAdapter
import app.banner.BannerComponents
import app.chat.actions.InterestScreen
import app.chat.actions.InterestViewModel
import app.chooseusername.ChooseUsernameState
import app.chooseusername.UsernameScreen
import app.feed.action.PostActionsState
import app.imagepicker.events.AddProfilePictureScreen
import app.imagepicker.events.AddProfilePictureState
import app.imagepicker.events.PermissionRequestAction
import app.ipc.CoroutineLauncher
import app.login.LoginScreen
import app.login.LoginState
import app.login.OnboardingViewModel
import app.login2.RegistrationScreen
import app.login2.RegistrationState
import app.match.MatchScreen
import app.match.MatchState
import app.message.StringResources
import app.notifications.permission.AllowNotificationState
import app.notifications.permission.NotificationPermissionScreen
import app.preference.ChoosePreferenceState
import app.preference.PreferenceScreen
import app.pronoun.PronounScreen
import app.pronoun.PronounViewModel
import app.pronouns.PronounsScreen
import app.pronouns.WelcomeState
import app.pronouns.WelcomeViewModel
import profile.edit.ChatScreen
import profile.edit.EditProfileState
import profile.edit.ProfileEditViewModel
import zenlatix.ZenlaTixScreen
import zenlatix.ZenlaTixState
import e0.ComposableLambda
import i0.Modifier
import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity
import io.getstream.chat.android.compose.ui.attachments.preview.MediaPreviewActivity
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import lg.Function0
import lg.Function1
import lg.Function2

/**
 * Shared recomposition lambda: [caseIndex] selects which composable is re-invoked
 * with the captured receiver and arguments.
 */
class ComposeLambda(
    val receiver: Any?,
    val secondArg: Any?,
    val firstArg: Any?,
    val thirdArg: Any?,
    val changedBits: Int,
    val caseIndex: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * Lets a Screen caller pass its Navigator third in position. Delegation forwards each value by
     * name, so the Navigator still lands in the secondArg property. The call resolves to the
     * primary constructor because its third argument is typed Any?, which neither secondary
     * constructor accepts in that slot.
     */
    constructor(
        receiver: Screen,
        firstArg: Any?,
        secondArg: Navigator,
        thirdArg: Any?,
        changedBits: Int,
        caseIndex: Int,
    ) : this(
        receiver,
        secondArg,
        firstArg,
        thirdArg,
        changedBits,
        caseIndex,
    )

    /**
     * Same as the previous constructor, but with the Navigator fourth in position. For example,
     * (screen, state, adapter, navigator, 0, 4) stores state in firstArg, navigator in secondArg
     * and adapter in thirdArg, which is the layout case 4 reads.
     */
    constructor(
        receiver: Screen,
        firstArg: Any?,
        thirdArg: Any?,
        secondArg: Navigator,
        changedBits: Int,
        caseIndex: Int,
    ) : this(
        receiver,
        secondArg,
        firstArg,
        thirdArg,
        changedBits,
        caseIndex,
    )

    /**
     * The incoming Int is ignored. Every branch instead passes changedBits with bit 0 forced on
     * through y_2.L: changedBits 6 becomes y_2.L(7), and 7 stays y_2.L(7). The casts run at call
     * time, so a field whose runtime type does not fit the chosen case fails here with
     * ClassCastException rather than at construction.
     */
    override fun invoke(composer: Composer?, i: Int) {
        // Only 0 through 28 have their own branch; any other value, negative ones included, falls
        // to the else branch.
        when (caseIndex) {
            // with makes the cast receiver the implicit this, so HandleResults resolves on
            // IceBreakersScreen. The fields are not used in declaration order: secondArg is the
            // Navigator and firstArg the view model.
            0 -> with(receiver as IceBreakersScreen) {
                HandleResults(
                    secondArg as Navigator,
                    firstArg as IceBreakerViewModel,
                    thirdArg as ScreenResultProvider,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }

            // Uses the same layout as case 0 (Navigator, view model, ScreenResultProvider); cases
            // 16, 21 and 26 follow it too.
            1 -> with(receiver as InterestScreen) {
                Content(
                    secondArg as Navigator,
                    firstArg as InterestViewModel,
                    thirdArg as ScreenResultProvider,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }

            // Unlike the view-model cases above, firstArg is the view model and secondArg the
            // Navigator, and the third argument must be a c.j_2.
            2 -> with(receiver as LoginScreen) {
                observeSideEffects(
                    firstArg as OnboardingViewModel,
                    secondArg as Navigator,
                    thirdArg as c.j_2,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }

            // Here, through case 10 and again in cases 13 and 14, the call order is firstArg,
            // thirdArg, secondArg: state, then IntentAdapter, then Navigator. This matches the
            // second secondary constructor's argument order.
            3 -> with(receiver as LoginScreen) {
                LoginSignupContent(
                    firstArg as LoginState,
                    thirdArg as IntentAdapter,
                    secondArg as Navigator,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }


            4 -> with(receiver as MatchScreen) {
                MatchContent(
                    firstArg as MatchState,
                    thirdArg as IntentAdapter,
                    secondArg as Navigator,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }

            5 -> with(receiver as AddProfilePictureScreen) {
                ProfilePictureContent(
                    firstArg as AddProfilePictureState,
                    thirdArg as IntentAdapter,
                    secondArg as Navigator,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }

            // firstArg and thirdArg are both PermissionRequestAction, so the casts cannot detect
            // them being swapped. Their order in ChooseImageSheet depends only on which field each
            // was captured in.
            6 -> with(receiver as AddProfilePictureScreen) {
                ChooseImageSheet(
                    secondArg as Function0<Unit>,
                    firstArg as PermissionRequestAction,
                    thirdArg as PermissionRequestAction,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }

            7 -> with(receiver as NotificationPermissionScreen) {
                PermissionContent(
                    firstArg as AllowNotificationState,
                    thirdArg as IntentAdapter,
                    secondArg as Navigator,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }

            8 -> with(receiver as PreferenceScreen) {
                VerifyCodeContent(
                    firstArg as ChoosePreferenceState,
                    thirdArg as IntentAdapter,
                    secondArg as Navigator,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }

            9 -> with(receiver as UsernameScreen) {
                renderContent(
                    firstArg as ChooseUsernameState,
                    thirdArg as IntentAdapter,
                    secondArg as Navigator,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }

            10 -> with(receiver as RegistrationScreen) {
                showRegistration(
                    firstArg as RegistrationState,
                    thirdArg as IntentAdapter,
                    secondArg as Navigator,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }

            // The cast receiver is passed explicitly as the first argument. thirdArg is cast as a
            // nullable Throwable, so null passes.
            11 -> with(receiver as N7.b_2) {
                E3.h_2.c(
                    this,
                    secondArg as Modifier,
                    firstArg as ImageOptions,
                    thirdArg as Throwable?,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }

            // Differs from case 11 in calling E3.h_2.d with a ComposableLambda in thirdArg, which
            // the non-null cast rejects if it is null.
            12 -> with(receiver as N7.b_2) {
                E3.h_2.d(
                    this,
                    secondArg as Modifier,
                    firstArg as ImageOptions,
                    thirdArg as ComposableLambda,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }

            13 -> with(receiver as ZenlaTixScreen) {
                Content(
                    firstArg as ZenlaTixState,
                    thirdArg as IntentAdapter,
                    secondArg as Navigator,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }

            14 -> with(receiver as AuthScreen) {
                content(
                    firstArg as VerifyCodeState,
                    thirdArg as IntentAdapter,
                    secondArg as Navigator,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }

            // The state comes from secondArg and the IntentAdapter from firstArg, the reverse of
            // the neighbouring screen cases.
            15 -> with(receiver as PronounsScreen) {
                PronounsBody(
                    secondArg as WelcomeState,
                    firstArg as IntentAdapter,
                    thirdArg as WelcomeViewModel,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }

            16 -> with(receiver as AboutYouScreen) {
                handleScreenResults(
                    secondArg as Navigator,
                    firstArg as AboutYouViewModel,
                    thirdArg as ScreenResultProvider,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }

            // Cases 17 and 18 pass the fields in declaration order, so the Navigator comes before
            // the IntentAdapter.
            17 -> with(receiver as PickerScreen) {
                PickerContent(
                    firstArg as ProfileBannerState,
                    secondArg as Navigator,
                    thirdArg as IntentAdapter,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }

            18 -> with(receiver as ChatScreen) {
                ScreenContent(
                    firstArg as EditProfileState,
                    secondArg as Navigator,
                    thirdArg as IntentAdapter,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }

            // Same receiver as case 18, but the view model comes from thirdArg and is passed
            // before the Navigator.
            19 -> with(receiver as ChatScreen) {
                ObserveEffects(
                    firstArg as EditProfileState,
                    thirdArg as ProfileEditViewModel,
                    secondArg as Navigator,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }

            // All three callbacks are cast as nullable, so any of them may have been captured as
            // null. The IntentAdapter receiver is passed explicitly first.
            20 -> with(receiver as IntentAdapter) {
                BannerComponents.Banner(
                    this,
                    secondArg as Function0<Unit>?,
                    firstArg as Function0<Unit>?,
                    thirdArg as Function0<Unit>?,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }

            21 -> with(receiver as LocationScreen) {
                observeResults(
                    secondArg as Navigator,
                    firstArg as HomeAddressViewModel,
                    thirdArg as ScreenResultProvider,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }

            // firstArg and thirdArg are both IntentAdapter, so, as in case 6, only the capturing
            // side fixes their order.
            22 -> with(receiver as String) {
                CoroutineLauncher.PostActions(
                    this,
                    secondArg as PostActionsState,
                    firstArg as IntentAdapter,
                    thirdArg as IntentAdapter,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }

            // The Modifier? cast lets a null receiver through, while firstArg must be a non-null
            // Attachment. The generic Function1 cast checks only the erased type, so its String?
            // parameter is not verified until the callback runs.
            23 -> with(receiver as Modifier?) {
                Wc.e_2.a(
                    this,
                    secondArg as Kb.a_2?,
                    firstArg as Attachment,
                    thirdArg as Function1<String?, Unit>,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }

            // Both callbacks may be null. Only the erased Function1 and Function2 types are
            // checked, not their type arguments.
            24 -> with(receiver as AttachmentState) {
                Wc.r_2.a(
                    this,
                    secondArg as Modifier?,
                    firstArg as Function1<Message, Unit>?,
                    thirdArg as Function2<Any?, Any?, Unit>?,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }

            // The Message receiver goes first, followed by the required Function1 from secondArg,
            // the optional Modifier from firstArg and the optional Attachment callback from
            // thirdArg.
            25 -> with(receiver as Message) {
                StringResources.MessageItem(
                    this,
                    secondArg as Function1<Message, Unit>,
                    firstArg as Modifier?,
                    thirdArg as Function1<Attachment, Unit>?,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }

            26 -> with(receiver as PronounScreen) {
                ObserveScreenResults(
                    secondArg as Navigator,
                    firstArg as PronounViewModel,
                    thirdArg as ScreenResultProvider,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }

            // The list cast checks only that firstArg is an ArrayList. Its elements are not
            // checked as Attachment until they are read.
            27 -> with(receiver as MediaGalleryPreviewActivity) {
                D(
                    secondArg as PagerState,
                    firstArg as ArrayList<Attachment>,
                    thirdArg as Modifier?,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }

            // The roles shift from case 27: the PagerState now comes from firstArg and the list
            // from thirdArg, with a MediaGalleryPreviewOption in secondArg.
            28 -> with(receiver as MediaGalleryPreviewActivity) {
                J(
                    secondArg as MediaGalleryPreviewOption,
                    firstArg as PagerState,
                    thirdArg as ArrayList<Attachment>,
                    composer,
                    y_2.L(changedBits or 1)
                )
            }

            else ->
                with(receiver as MediaPreviewActivity) {
                    // Reached for every caseIndex not matched above. secondArg must be a non-null
                    // String and thirdArg a non-null Function0, while the firstArg callback may be
                    // null.
                    C(
                        secondArg as String,
                        firstArg as Function0<Unit>?,
                        thirdArg as Function0<Unit>,
                        composer,
                        y_2.L(changedBits or 1)
                    )
                }
        }
    }
}
