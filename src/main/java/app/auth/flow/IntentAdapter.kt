/*
 * Lets screens hand one (Any?) -> Any? callback to shared UI code while each intent still reaches
 * a specific view model's dispatch method. The constructor forwards arity, receiver, owner class,
 * name and signature to AdaptedFunctionReference, which keeps the receiver. caseIndex is stored
 * separately and decides, on every call, which receiver and argument types invoke casts to.
 * Whoever builds an adapter must pair caseIndex with a receiver of the matching view model type,
 * as UsersScreen does with index 0 and an IceBreakersViewModel. Indices 0 to 28 each name one
 * receiver type, and every other index takes the else branch.
 */
package app.auth.flow

import N0.l_2
import Y.e_2
import app.icebreaker.Event
import app.icebreaker.IceBreakerViewModel
import app.chat.actions.InterestIntent
import app.chat.actions.InterestViewModel
import app.login.LoginIntent
import app.login.OnboardingViewModel
import app.onboarding.HomeIntent as OnboardingEvent
import app.onboarding.HomeViewModel
import app.match.UiEvent
import app.match.MatchViewModel
import app.notification.NotificationAction
import app.notification.NotificationsViewModel
import app.imagepicker.events.UiEvent as ImagePickerUiEvent
import app.imagepicker.events.AddProfilePictureViewModel
import app.notifications.permission.NotificationIntent
import app.notifications.permission.NotificationPermissionViewModel
import app.preference.PreferenceIntent
import app.preference.PreferenceViewModel
import app.chooseusername.UserAction
import app.chooseusername.ChooseUsernameViewModel
import app.login2.RegistrationIntent
import app.login2.LoginViewModel
import app.guidelines.GuidelineAction
import app.guidelines.SafePlaceViewModel
import app.auth.VerifyCodeViewModel
import app.auth.VerifyAction
import zenlatix.SpoonIntent
import zenlatix.ZenlaTixViewModel
import app.pronouns.ProfileIntent
import app.pronouns.WelcomeViewModel
import app.aboutyou.AboutYouIntent as BaseIntent
import app.aboutyou.AboutYouViewModel
import app.attachment.picker.BannerIntent
import app.attachment.picker.BannerViewModel
import profile.edit.ScreenAction
import profile.edit.ProfileEditViewModel
import app.address.AddressEvent
import app.address.HomeAddressViewModel
import app.profile.SocialAction
import app.profile.ProfileViewModel
import app.feed.action.FeedAction
import app.feed.action.PostViewModel
import app.profile.image.ProfileImageEvent
import app.profile.image.BannerEditViewModel
import app.pronoun.PronounAction
import app.pronoun.PronounViewModel
import app.social.account.UiEvent as SocialUiEvent
import app.social.account.SocialAccountViewModel
import app.profile.bio.ProfileEvent
import app.profile.bio.SetUserBioViewModel
import restriction.JoinAlertIntent
import restriction.JoinAlertViewModel
import app.search.SearchIntent
import app.search.SearchViewModel
import kotlin.jvm.internal.AdaptedFunctionReference

// Function reference to a view model's sendIntent; caseIndex selects the view model type.
class IntentAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * Casts both the argument and the stored receiver, forwards the call, and returns Unit
     * whatever the forwarded method returns. For index 0, an IceBreakersIntent argument is passed
     * to IceBreakersViewModel.sendIntent.
     */
    override fun invoke(p0: Any?): Any? {
        // A receiver or argument of the wrong type for the chosen case throws ClassCastException
        // at the cast. A null argument also throws in every branch except 12, because the other
        // casts target non-null types.
        when (caseIndex) {

            0 -> {
                // This is the branch used by UsersScreen, which builds the adapter with caseIndex
                // 0 and its IceBreakersViewModel as receiver.
                val intent = p0 as IceBreakersIntent
                (receiver as IceBreakersViewModel).sendIntent(intent)
            }

            1 -> {
                val intent = p0 as Event
                (receiver as IceBreakerViewModel).sendIntent(intent)
            }

            2 -> {
                val intent = p0 as InterestIntent
                (receiver as InterestViewModel).sendIntent(intent)
            }

            3 -> {
                val intent = p0 as LoginIntent
                (receiver as OnboardingViewModel).sendIntent(intent)
            }

            4 -> {
                // OnboardingEvent is the import alias for app.onboarding.HomeIntent, so this case
                // expects that type and pairs it with HomeViewModel.
                val intent = p0 as OnboardingEvent
                (receiver as HomeViewModel).sendIntent(intent)
            }

            5 -> {
                // UiEvent here is app.match.UiEvent, a different type from the aliased
                // SocialUiEvent in case 25, so the two cases cannot share arguments.
                val intent = p0 as UiEvent
                (receiver as MatchViewModel).sendIntent(intent)
            }

            6 -> {
                val intent = p0 as NotificationAction
                (receiver as NotificationsViewModel).sendIntent(intent)
            }

            7 -> {
                // ImagePickerUiEvent is the alias for app.imagepicker.events.UiEvent, which goes
                // to AddProfilePictureViewModel.
                val intent = p0 as ImagePickerUiEvent
                (receiver as AddProfilePictureViewModel).sendIntent(intent)
            }

            8 -> {
                val intent = p0 as NotificationIntent
                (receiver as NotificationPermissionViewModel).sendIntent(intent)
            }

            9 -> {
                val intent = p0 as PreferenceIntent
                (receiver as PreferenceViewModel).sendIntent(intent)
            }

            10 -> {
                val intent = p0 as UserAction
                (receiver as ChooseUsernameViewModel).sendIntent(intent)
            }

            11 -> {
                val intent = p0 as RegistrationIntent
                (receiver as LoginViewModel).sendIntent(intent)
            }

            12 -> {
                // This is the only nullable cast, so a null argument passes through to b instead
                // of throwing. This case calls b rather than sendIntent.
                val intent = p0 as l_2?
                (receiver as e_2).b(intent)
            }

            13 -> {
                val intent = p0 as GuidelineAction
                (receiver as SafePlaceViewModel).sendIntent(intent)
            }

            14 -> {
                val intent = p0 as SpoonIntent
                (receiver as ZenlaTixViewModel).sendIntent(intent)
            }

            15 -> {
                val intent = p0 as VerifyAction
                (receiver as VerifyCodeViewModel).sendIntent(intent)
            }

            16 -> {
                val intent = p0 as ProfileIntent
                (receiver as WelcomeViewModel).sendIntent(intent)
            }

            17 -> {
                // BaseIntent is the alias for app.aboutyou.AboutYouIntent.
                val intent = p0 as BaseIntent
                (receiver as AboutYouViewModel).sendIntent(intent)
            }

            18 -> {
                val intent = p0 as BannerIntent
                (receiver as BannerViewModel).sendIntent(intent)
            }

            19 -> {
                val intent = p0 as ScreenAction
                (receiver as ProfileEditViewModel).sendIntent(intent)
            }

            20 -> {
                val intent = p0 as AddressEvent
                (receiver as HomeAddressViewModel).sendIntent(intent)
            }

            21 -> {
                val intent = p0 as SocialAction
                (receiver as ProfileViewModel).sendIntent(intent)
            }

            22 -> {
                val intent = p0 as FeedAction
                (receiver as PostViewModel).sendIntent(intent)
            }

            23 -> {
                val intent = p0 as ProfileImageEvent
                (receiver as BannerEditViewModel).sendIntent(intent)
            }

            24 -> {
                val intent = p0 as PronounAction
                (receiver as PronounViewModel).sendIntent(intent)
            }

            25 -> {
                val intent = p0 as SocialUiEvent
                (receiver as SocialAccountViewModel).sendIntent(intent)
            }

            26 -> {
                val intent = p0 as ProfileEvent
                (receiver as SetUserBioViewModel).sendIntent(intent)
            }

            27 -> {
                val intent = p0 as JoinAlertIntent
                (receiver as JoinAlertViewModel).sendIntent(intent)
            }

            28 -> {
                val intent = p0 as SearchIntent
                (receiver as SearchViewModel).sendIntent(intent)
            }

            else -> {
                // Any index outside 0 to 28, including negative ones, is handled exactly like case
                // 22: the argument is cast to FeedAction and the receiver to PostViewModel.
                val intent = p0 as FeedAction
                (receiver as PostViewModel).sendIntent(intent)
            }
        }
        // The value sendIntent returns is dropped here. The signature string that UsersScreen
        // passes describes sendIntent as returning a Job, but callers of invoke always get Unit.
        return Unit
    }
}
