/*
 * Stores the arguments of one composable call and replays that call each time the object is
 * invoked with a Composer and an Int, which is the shape of a recompose callback. A single Int
 * selector, `$default`, picks one of thirty branches: twenty-nine numbered cases from 0 to 28, and
 * a fallback for every other value. Three Any? slots carry that branch's arguments, and
 * `$$changed` carries the flags from the first call. All fields are vals set once in a
 * constructor, so invoke can run any number of times and always repeats the same call. The caller
 * must pair each selector with slot values of the types that branch casts to.
 */
package app.auth.flow

import app.onboarding.OnboardingScreen
import app.onboarding.HomeViewModel
import app.onboarding.MainState
import app.match.MatchScreen
import app.match.Content
import app.match.MatchViewModel
import app.notification.NotificationScreen
import app.notification.NotificationsViewModel
import app.imagepicker.events.AddProfilePictureScreen
import app.imagepicker.events.AddProfilePictureViewModel
import app.notifications.permission.NotificationPermissionScreen
import app.notifications.permission.NotificationPermissionViewModel
import app.preference.PreferenceScreen
import app.preference.PreferenceViewModel
import app.chooseusername.UsernameScreen
import app.chooseusername.ChooseUsernameViewModel
import app.login2.RegistrationScreen
import app.login2.LoginViewModel
import app.guidelines.GuidelinesScreen
import app.guidelines.SafePlaceState
import app.guidelines.SafePlaceViewModel
import zenlatix.ZenlaTixScreen
import zenlatix.ZenlaTixViewModel
import app.auth.AuthScreen
import app.auth.VerifyCodeViewModel
import app.pronouns.PronounsScreen
import app.pronouns.WelcomeViewModel
import app.attachment.picker.PickerScreen
import app.attachment.picker.Content
import app.attachment.picker.BannerViewModel
import app.store.BaseStore
import app.account3.SupportSettingsScreen
import app.account3.AccountViewModel
import restriction.JoinAlertScreen
import restriction.Content
import restriction.JoinAlertViewModel
import app.ipc.CoroutineLauncher
import cafe.adriel.voyager.navigator.Navigator as OnRefreshListener
import app.auth.flow.IntentAdapter as IntentCallback
import app.auth.flow.IceBreakersViewModel as NavigatorImpl
import app.auth.flow.LambdaAction as ClickCallback
import app.destination.Primitives
import chat.ui.Session
import ui.state.PagerState
import ui.components.BannerComponents
import ui.resources.StringResources
import ui.attachments.ResponseUtils
import ui.attachments.TypeInfoFactory
import ui.attachments.MediaAttachmentPreviews
import ui.attachmentstate.AttachmentState
import ui.bottomsheet.ChatBottomSheet
import ui.header.FlowBuilders
import ui.profile.IntOffsetMath
import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity
import io.getstream.chat.android.compose.ui.attachments.preview.MediaPreviewActivity
import io.getstream.chat.android.models.Attachment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.lifecycle.Lifecycle

/**
 * Recompose lambda shared by many composables: `$default` selects which captured
 * composable is invoked again with the given composer and updated changed flags.
 */
class RouteLambda : Function2<Any, Any, Unit> {
    /**
     * Selects the branch in invoke. Values 0 to 28 each name one call, and any other value, such
     * as 29 or -1, runs the SupportSettingsScreen fallback.
     */
    @JvmField
    val `$default`: Int

    /**
     * The three Any? slots are typed loosely so that one class fits every branch. Despite their
     * names they hold whatever a branch needs, for example a Painter, a Modifier, a String or a
     * lambda, and each branch casts them back.
     */
    @JvmField
    val `$initialRoute`: Any?

    @JvmField
    val `$authViewModel`: Any?

    @JvmField
    val `$navigator`: Any?

    @JvmField
    val `$$changed`: Int

    /**
     * Typed entry point for callers holding a Primitives route, a BaseStore and a Voyager
     * Navigator (imported as OnRefreshListener). The values are stored unchanged, and their types
     * are checked again only by the casts in invoke.
     */
    constructor(
        `$initialRoute`: Primitives,
        `$authViewModel`: BaseStore<*, *>,
        `$navigator`: OnRefreshListener,
        `$$changed`: Int,
        `$default`: Int
    ) {
        this.`$default` = `$default`
        this.`$initialRoute` = `$initialRoute`
        this.`$authViewModel` = `$authViewModel`
        this.`$navigator` = `$navigator`
        this.`$$changed` = `$$changed`
    }

    // Note the argument order: the second argument is stored in `$navigator`, the third in `$authViewModel`.
    constructor(
        `$initialRoute`: Any?,
        `$navigator`: Any?,
        `$authViewModel`: Any?,
        `$$changed`: Int,
        `$default`: Int
    ) {
        // Stores the Any? arguments without any check, so a wrong type or a swapped navigator and
        // view model shows up only later, as a ClassCastException inside invoke.
        this.`$default` = `$default`
        this.`$initialRoute` = `$initialRoute`
        this.`$navigator` = `$navigator`
        this.`$authViewModel` = `$authViewModel`
        this.`$$changed` = `$$changed`
    }

    /**
     * Runs the stored call, with p1 as the current Composer and p2 as an Int. Nothing is returned,
     * and every branch follows the same steps: cast the slots, build the flags, then call the
     * target.
     */
    override fun invoke(p1: Any, p2: Any) {
        // A mismatch between `$default` and the stored values is not caught here. The first
        // failing cast throws ClassCastException, and the target is never called.
        when (this.`$default`) {
            0 -> {
                // Throws ClassCastException at once if the second argument is not an Int; the same
                // check opens every branch.
                p2 as Int
                val startRoute = `$initialRoute` as UsersScreen
                val authViewModel = `$authViewModel` as NavigatorImpl
                val navigator = `$navigator` as OnRefreshListener
                // Sets bit 0 of the stored flags, which Compose uses to force the callee to
                // recompose instead of skipping, and then passes them through updateChangedFlags.
                // For example, stored flags 6 become 6 or 1 = 7 before that update.
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                // This call takes the navigator before the view model, as do branch 4, branch 17
                // and the fallback. Most other screen branches take the view model first, so the
                // argument order must follow each callee.
                startRoute.renderScreen(navigator, authViewModel, p1 as Composer, `$changed`)
            }
            1 -> {
                p2 as Int
                val startRoute = `$initialRoute` as OnboardingScreen
                val authViewModel = `$authViewModel` as HomeViewModel
                val navigator = `$navigator` as OnRefreshListener
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                // The view model goes first and the navigator second, as in branches 3, 5, 6, 8 to
                // 10, 12 to 14, 16 and 26.
                startRoute.Content(authViewModel, navigator, p1 as Composer, `$changed`)
            }
            2 -> {
                p2 as Int
                val startRoute = `$initialRoute` as OnboardingScreen
                val authViewModel = `$authViewModel` as IntentCallback
                val navigator = `$navigator` as MainState
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                // Renders from a MainState held in `$navigator`, paired with an IntentCallback
                // held in `$authViewModel`, instead of from a view model.
                startRoute.StateContent(navigator, authViewModel, p1 as Composer, `$changed`)
            }
            3 -> {
                p2 as Int
                val startRoute = `$initialRoute` as MatchScreen
                val authViewModel = `$authViewModel` as MatchViewModel
                val navigator = `$navigator` as OnRefreshListener
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                startRoute.Content(authViewModel, navigator, p1 as Composer, `$changed`)
            }
            4 -> {
                p2 as Int
                val startRoute = `$initialRoute` as NotificationScreen
                val authViewModel = `$authViewModel` as NotificationsViewModel
                val navigator = `$navigator` as OnRefreshListener
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                // Like branches 0 and 17 and the fallback, this callee takes the navigator before
                // the view model.
                startRoute.Content(navigator, authViewModel, p1 as Composer, `$changed`)
            }
            5 -> {
                p2 as Int
                val startRoute = `$initialRoute` as AddProfilePictureScreen
                val authViewModel = `$authViewModel` as AddProfilePictureViewModel
                val navigator = `$navigator` as OnRefreshListener
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                startRoute.Content(authViewModel, navigator, p1 as Composer, `$changed`)
            }
            6 -> {
                p2 as Int
                val startRoute = `$initialRoute` as NotificationPermissionScreen
                val authViewModel = `$authViewModel` as NotificationPermissionViewModel
                val navigator = `$navigator` as OnRefreshListener
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                startRoute.Content(authViewModel, navigator, p1 as Composer, `$changed`)
            }
            7 -> {
                p2 as Int
                val startRoute = `$initialRoute` as Session
                val authViewModel = `$authViewModel` as Painter
                val navigator = `$navigator` as Modifier
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                // Draws an image for a Session. The Modifier is held in `$navigator` and the
                // Painter in `$authViewModel`, and the call order is session, modifier, painter.
                BannerComponents.LandscapistImage(startRoute, navigator, authViewModel, p1 as Composer, `$changed`)
            }
            8 -> {
                p2 as Int
                val startRoute = `$initialRoute` as PreferenceScreen
                val authViewModel = `$authViewModel` as PreferenceViewModel
                val navigator = `$navigator` as OnRefreshListener
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                startRoute.Content(authViewModel, navigator, p1 as Composer, `$changed`)
            }
            9 -> {
                p2 as Int
                val startRoute = `$initialRoute` as UsernameScreen
                val authViewModel = `$authViewModel` as ChooseUsernameViewModel
                val navigator = `$navigator` as OnRefreshListener
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                startRoute.Content(authViewModel, navigator, p1 as Composer, `$changed`)
            }
            10 -> {
                p2 as Int
                val startRoute = `$initialRoute` as RegistrationScreen
                val authViewModel = `$authViewModel` as LoginViewModel
                val navigator = `$navigator` as OnRefreshListener
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                startRoute.Content(authViewModel, navigator, p1 as Composer, `$changed`)
            }
            11 -> {
                p2 as Int
                val startRoute = `$initialRoute` as GuidelinesScreen
                val authViewModel = `$authViewModel` as IntentCallback
                val navigator = `$navigator` as SafePlaceState
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                // Follows the same StateContent pattern as branch 2, with a SafePlaceState as the
                // state.
                startRoute.StateContent(navigator, authViewModel, p1 as Composer, `$changed`)
            }
            12 -> {
                p2 as Int
                val startRoute = `$initialRoute` as GuidelinesScreen
                val authViewModel = `$authViewModel` as SafePlaceViewModel
                val navigator = `$navigator` as OnRefreshListener
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                // GuidelinesScreen has two entries, this one with its view model and branch 11
                // with its state. The selector, not the route type, decides which one runs.
                startRoute.Content(authViewModel, navigator, p1 as Composer, `$changed`)
            }
            13 -> {
                p2 as Int
                val startRoute = `$initialRoute` as ZenlaTixScreen
                val authViewModel = `$authViewModel` as ZenlaTixViewModel
                val navigator = `$navigator` as OnRefreshListener
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                startRoute.Content(authViewModel, navigator, p1 as Composer, `$changed`)
            }
            14 -> {
                p2 as Int
                val startRoute = `$initialRoute` as AuthScreen
                val authViewModel = `$authViewModel` as VerifyCodeViewModel
                val navigator = `$navigator` as OnRefreshListener
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                startRoute.Content(authViewModel, navigator, p1 as Composer, `$changed`)
            }
            15 -> {
                p2 as Int
                val startRoute = `$initialRoute` as PronounsScreen
                val authViewModel = `$authViewModel` as ClickCallback
                val navigator = `$navigator` as String
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                // Draws one deletable item, with the String from `$navigator` and the
                // ClickCallback from `$authViewModel`.
                startRoute.DeletableItem(navigator, authViewModel, p1 as Composer, `$changed`)
            }
            16 -> {
                p2 as Int
                val startRoute = `$initialRoute` as PronounsScreen
                val authViewModel = `$authViewModel` as WelcomeViewModel
                val navigator = `$navigator` as OnRefreshListener
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                // Second entry for PronounsScreen. Branch 15 draws a single item, while this one
                // calls Content with the WelcomeViewModel and the navigator.
                startRoute.Content(authViewModel, navigator, p1 as Composer, `$changed`)
            }
            17 -> {
                p2 as Int
                val startRoute = `$initialRoute` as PickerScreen
                val authViewModel = `$authViewModel` as BannerViewModel
                val navigator = `$navigator` as OnRefreshListener
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                // Navigator first, then the BannerViewModel.
                startRoute.Content(navigator, authViewModel, p1 as Composer, `$changed`)
            }
            18 -> {
                p2 as Int
                val startRoute = `$initialRoute` as BaseStore<*, *>
                val authViewModel = `$authViewModel` as suspend (Any?) -> Unit
                val navigator = `$navigator` as Lifecycle.State
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                // Passes the store, the Lifecycle.State from `$navigator` and the suspend handler
                // from `$authViewModel`. Unlike the other branches, no Composer is passed to this
                // call.
                CoroutineLauncher.CollectEffects(startRoute, navigator, authViewModel)
            }
            19 -> {
                p2 as Int
                val startRoute = `$initialRoute` as Modifier
                val authViewModel = `$authViewModel` as () -> Unit
                val navigator = `$navigator` as String
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                // Order is the Modifier, then the String from `$navigator`, then the () -> Unit
                // from `$authViewModel`.
                StringResources.ErrorMessage(startRoute, navigator, authViewModel, p1 as Composer, `$changed`)
            }
            20 -> {
                p2 as Int
                val startRoute = `$initialRoute` as Attachment
                val authViewModel = `$authViewModel` as Modifier
                val navigator = `$navigator` as (Attachment) -> Boolean
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                // The predicate from `$navigator` takes an Attachment and returns Boolean. It goes
                // second, before the Modifier from `$authViewModel`.
                ResponseUtils.FileAttachmentItem(startRoute, navigator, authViewModel, p1 as Composer, `$changed`)
            }
            21 -> {
                p2 as Int
                val startRoute = `$initialRoute` as List<Attachment>
                val authViewModel = `$authViewModel` as Modifier
                val navigator = `$navigator` as (Attachment) -> Unit
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                // Passes the attachment list, then the per-attachment callback from `$navigator`,
                // then the Modifier from `$authViewModel`.
                ChatBottomSheet.AttachmentList(startRoute, navigator, authViewModel, p1 as Composer, `$changed`)
            }
            22 -> {
                p2 as Int
                val startRoute = `$initialRoute` as AttachmentState
                val authViewModel = `$authViewModel` as (Composer, Int) -> Unit
                val navigator = `$navigator` as Modifier
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                // The lambda in `$authViewModel` has the raw (Composer, Int) -> Unit shape of a
                // composable. It is passed last, just before the Composer.
                TypeInfoFactory.AttachmentStateContent(startRoute, navigator, authViewModel, p1 as Composer, `$changed`)
            }
            23 -> {
                p2 as Int
                val startRoute = `$initialRoute` as Attachment
                val authViewModel = `$authViewModel` as (Attachment, Composer, Int) -> Unit
                val navigator = `$navigator` as (Attachment) -> Unit
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                // Both callbacks take the Attachment. The one from `$authViewModel` is itself
                // composable, as its Composer and Int parameters show.
                MediaAttachmentPreviews.MediaAttachmentPreview(startRoute, navigator, authViewModel, p1 as Composer, `$changed`)
            }
            24 -> {
                p2 as Int
                // Activity-owned composables are called on the instance stored in `$initialRoute`.
                // Here the attachments sit in `$navigator` and the PagerState in `$authViewModel`.
                val instance = `$initialRoute` as MediaGalleryPreviewActivity
                val mediaAttachments = `$navigator` as List<Attachment>
                val pagerState = `$authViewModel` as PagerState
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                // The list must really be an ArrayList. A list of another kind, such as a
                // read-only list from listOf, fails this cast with ClassCastException.
                instance.GalleryContent(mediaAttachments as ArrayList<Attachment>, pagerState, p1 as Composer, `$changed`)
            }
            25 -> {
                p2 as Int
                val instance = `$initialRoute` as MediaPreviewActivity
                val title = `$navigator` as String
                val onBackClick = `$authViewModel` as () -> Unit
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                // The title is the String in `$navigator`, and the back action is the lambda in
                // `$authViewModel`.
                instance.PreviewHeader(title, onBackClick, p1 as Composer, `$changed`)
            }
            26 -> {
                p2 as Int
                val startRoute = `$initialRoute` as JoinAlertScreen
                val authViewModel = `$authViewModel` as JoinAlertViewModel
                val navigator = `$navigator` as OnRefreshListener
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                startRoute.Content(authViewModel, navigator, p1 as Composer, `$changed`)
            }
            27 -> {
                p2 as Int
                val startRoute = `$initialRoute` as Painter
                val authViewModel = `$authViewModel` as Modifier
                val navigator = `$navigator` as () -> Unit
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                // The Painter goes first, then the click action from `$navigator`, then the
                // Modifier from `$authViewModel`.
                FlowBuilders.BackHeader(startRoute, navigator, authViewModel, p1 as Composer, `$changed`)
            }
            28 -> {
                p2 as Int
                val startRoute = `$initialRoute` as String
                val authViewModel = `$authViewModel` as () -> Unit
                val navigator = `$navigator` as String
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                // Both Strings are passed before the action, `$initialRoute` first and
                // `$navigator` second. Swapping them at construction swaps them here too, and no
                // error is raised.
                IntOffsetMath.UserLink(startRoute, navigator, authViewModel, p1 as Composer, `$changed`)
            }
            else -> {
                // Reached for every selector outside 0 to 28, so an unexpected selector still
                // attempts this call. It fails at the casts unless the slots hold a
                // SupportSettingsScreen, an AccountViewModel and a navigator.
                p2 as Int
                val startRoute = `$initialRoute` as SupportSettingsScreen
                val authViewModel = `$authViewModel` as AccountViewModel
                val navigator = `$navigator` as OnRefreshListener
                val `$changed` = updateChangedFlags(`$$changed` or 1)
                startRoute.Content(navigator, authViewModel, p1 as Composer, `$changed`)
            }
        }
    }
}
