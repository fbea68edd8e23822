/*
 * Holds the arguments of one composable screen or dialog call and replays that call whenever it is
 * invoked with a Composer, so one class serves as the body for many different screens. Each
 * constructor fills the same seven fields: some take kind as a parameter, and the others set a
 * fixed kind themselves. invoke() switches on kind, casts each field back to the type its target
 * expects, and passes the fields in that target's own parameter order. Nothing checks kind against
 * the stored types until invoke() runs, and a mismatch shows up there as a cast failure.
 */
package app.icebreaker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.accountsettings.AccountSettingsScreen
import app.accountsettings.PersonalDetailState
import app.analytics.ScreenResultProvider
import app.feed7.FeedTab
import app.dob.EditDobScreen
import app.dob.EditDobScreenState
import app.editname.EditNameScreen
import app.editname.EditNameScreenState
import app.email.edit.EditEmailScreenState
import app.email.edit.EmailUpdateScreen
import app.aboutyou.AboutYouScreen
import app.aboutyou.AboutYouState
import app.address.HomeAddressState
import app.address.LocationScreen
import app.auth.flow.IntentAdapter
import app.chat.ui2.ActionDispatcher
import app.friends2.FriendsListScreen
import app.friends2.FriendsListScreenState
import app.navigation.Navigator
import app.notification.NotificationScreen
import app.notification.NotificationScreenState
import app.notifications.settings.NotificationSettingsScreen
import app.notifications.settings.NotificationState
import app.onboarding3.EditPasswordScreen
import app.onboarding3.EditPasswordScreenState
import app.profile.bio.BioScreen
import app.profile.bio.UserBioState
import app.resources.StringResources
import app.screen.BaseScreen
import app.social.account.SocialAccountScreen
import app.social.account.SocialState
import app.sync2.TabScreen
import app.util.ResponseUtils
import java.io.Serializable

/**
 * Implements Function2 so an instance can be passed wherever a (Composer, Int) -> Unit body is
 * expected; every field is a val, so the captured call never changes after construction.
 */
class ScreenContentLambda : Function2<Composer, Int, Unit> {
    /**
     * Values 0 to 14 each have their own branch in invoke(), and every other value, including 15,
     * falls to the FriendsListScreen branch.
     */
    val kind: Int
    /**
     * Typed as Serializable so it can hold either a screen object or a dialog title String;
     * BaseScreen receivers are assigned here, so they must be Serializable too.
     */
    val receiver: Serializable
    /**
     * Despite its name, holds the target's second argument of any type: a Navigator for most
     * kinds, a ScreenResultProvider for kind 1, a message String for dialogs, or a nullable
     * Function3 for kind 4.
     */
    val navigator: Any?
    val state: Any?
    val onIntent: Function<*>?
    val enabled: Boolean
    /**
     * Changed-bit mask captured at construction; invoke() forwards this value and never uses the
     * changed argument it receives.
     */
    val changedFlags: Int

    // kind selects the content that invoke() recomposes:
    // 0: EditUserNameViewModel
    // 1: NotificationScreen
    // 2: AboutYouScreen
    // 3: LocationScreen
    // 4: TabScreen
    // 5: ResponseUtils.MessageDialog — receiver=title, navigator=message
    // 6: StringResources.ButtonsDialog — receiver=title, navigator=message, state=buttons
    // 7: SocialAccountScreen
    // 8: BioScreen
    // 9: NotificationSettingsScreen
    // 10: AccountSettingsScreen
    // 11: EditDobScreen
    // 12: EmailUpdateScreen
    // 13: EditNameScreen
    // 14: EditPasswordScreen
    // 15: FriendsListScreen

    constructor(receiver: BaseScreen, navigator: Navigator, state: Any?, onIntent: Function<*>, enabled: Boolean, changedFlags: Int, kind: Int) {
        // The caller must pass a kind whose branch casts receiver, navigator, state and onIntent
        // to the types actually supplied here, or invoke() fails with a cast exception.
        this.kind = kind
        this.receiver = receiver
        this.navigator = navigator
        this.state = state
        this.onIntent = onIntent
        this.enabled = enabled
        this.changedFlags = changedFlags
    }

    // enabled before state/onIntent, navigator last
    constructor(receiver: BaseScreen, enabled: Boolean, state: Any?, onIntent: Function<*>, navigator: Navigator, changedFlags: Int, kind: Int) {
        // Stores the same fields as the constructor above; only the parameter order differs, and
        // Kotlin tells the two apart by where the Boolean and the Navigator sit.
        this.kind = kind
        this.receiver = receiver
        this.enabled = enabled
        this.state = state
        this.onIntent = onIntent
        this.navigator = navigator
        this.changedFlags = changedFlags
    }

    // kind=9: NotificationSettingsScreen.Screen order
    constructor(receiver: NotificationSettingsScreen, state: NotificationState, enabled: Boolean, onIntent: ActionDispatcher, navigator: Navigator, changedFlags: Int) {
        // Fixes kind 9 itself, so its typed parameters already match the casts in the kind 9
        // branch.
        this.kind = 9
        this.receiver = receiver
        this.state = state
        this.enabled = enabled
        this.onIntent = onIntent
        this.navigator = navigator
        this.changedFlags = changedFlags
    }

    // kind=11: EditDobScreen.Content order
    constructor(screen: EditDobScreen, enabled: Boolean, navigator: Navigator, onDispatch: ActionDispatcher, state: EditDobScreenState, changedFlags: Int) {
        // Fixes kind 11, and the parameter types tie each argument to the cast it meets in that
        // branch.
        this.kind = 11
        this.receiver = screen
        this.enabled = enabled
        this.navigator = navigator
        this.onIntent = onDispatch
        this.state = state
        this.changedFlags = changedFlags
    }

    // kind=5 or 6 (dialogs): receiver=title, navigator=message, enabled, state, onIntent=onDismissRequest
    constructor(receiver: Serializable, navigator: Any?, enabled: Boolean, state: Any?, onIntent: Function<*>, changedFlags: Int, kind: Int) {
        // Kind must be 5 or 6, and navigator must be a non-null String because both dialog
        // branches cast it to non-nullable String. State may be a null String for kind 5, but kind
        // 6 needs a non-null ArrayList.
        this.kind = kind
        this.receiver = receiver
        this.navigator = navigator
        this.enabled = enabled
        this.state = state
        this.onIntent = onIntent
        this.changedFlags = changedFlags
    }

    // kind=14: EditPasswordScreen.Layout order
    constructor(screen: EditPasswordScreen, enabled: Boolean, navigator: Navigator, state: EditPasswordScreenState, onIntent: ActionDispatcher, changedFlags: Int) {
        // Fixes kind 14; the EditPasswordScreen, Navigator, EditPasswordScreenState and
        // ActionDispatcher types here are exactly the ones that branch casts back.
        this.kind = 14
        this.receiver = screen
        this.enabled = enabled
        this.navigator = navigator
        this.state = state
        this.onIntent = onIntent
        this.changedFlags = changedFlags
    }

    // kind=15: FriendsListScreen.Content order — receiver=screen, enabled, state, navigator, onIntent
    constructor(screen: FriendsListScreen, enabled: Boolean, state: FriendsListScreenState, navigator: Navigator, onIntent: ActionDispatcher, changedFlags: Int) {
        // Fixes kind 15, which has no branch of its own and is handled by the else branch of
        // invoke().
        this.kind = 15
        this.receiver = screen
        this.enabled = enabled
        this.state = state
        this.navigator = navigator
        this.onIntent = onIntent
        this.changedFlags = changedFlags
    }

    // kind=4: TabScreen of FeedTab
    constructor(enabled: Boolean, navigator: Function3<*, *, *, *>?, state: String?, onIntent: Function3<*, *, *, *>?, changedFlags: Int) {
        // Fixes kind 4; both functions and the String may be null, and the kind 4 branch casts
        // them as nullable types, so nulls pass straight through to TabScreen.
        this.kind = 4
        this.receiver = FeedTab.instance
        this.enabled = enabled
        this.navigator = navigator
        this.state = state
        this.onIntent = onIntent
        this.changedFlags = changedFlags
    }

    /**
     * Every branch passes updateChangedFlags(changedFlags or 1), and the or 1 sets bit 0, which
     * Compose reads as forcing the call to run instead of being skipped. For example, stored flags
     * 6 become 7 and stored flags 7 stay 7 before updateChangedFlags sees them.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Each branch passes the same stored values but in the order its own target declares, so
        // the argument positions differ from branch to branch.
        when (kind) {
            // Kind 0 has no constructor that fixes it, so it must come from one that takes kind
            // explicitly, with state an AnalyticsInstance and onIntent an IntentAdapter.
            0 -> {
                (receiver as EditUserNameViewModel).Content(
                    navigator as Navigator,
                    enabled,
                    state as AnalyticsInstance,
                    onIntent as IntentAdapter,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
                return
            }
            // Kind 1 is the only branch that casts navigator to ScreenResultProvider instead of
            // Navigator.
            1 -> {
                (receiver as NotificationScreen).ScreenContent(
                    navigator as ScreenResultProvider,
                    enabled,
                    state as NotificationScreenState,
                    onIntent as IntentAdapter,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
                return
            }
            // Kinds 2, 3, 7 and 8 share one shape: navigator, then state, then an IntentAdapter,
            // with enabled passed last.
            2 -> {
                (receiver as AboutYouScreen).showForm(
                    navigator as Navigator,
                    state as AboutYouState,
                    onIntent as IntentAdapter,
                    enabled,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
                return
            }
            // Uses the same argument order as kind 2, but with a HomeAddressState as state.
            3 -> {
                (receiver as LocationScreen).content(
                    navigator as Navigator,
                    state as HomeAddressState,
                    onIntent as IntentAdapter,
                    enabled,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
                return
            }
            4 -> {
                // A top-level call with no receiver, so the receiver field plays no part in this
                // branch.
                TabScreen(
                    enabled,
                    navigator as Function3<*, *, *, *>?,
                    state as String?,
                    onIntent as Function3<*, *, *, *>?,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
                return
            }
            5 -> {
                // The return type in the cast to () -> Unit is erased at runtime, so the cast
                // cannot be fully checked, which is why the warning is suppressed.
                @Suppress("UNCHECKED_CAST")
                ResponseUtils.MessageDialog(
                    receiver as String,
                    navigator as String,
                    enabled,
                    state as String?,
                    onIntent as () -> Unit,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
                return
            }
            6 -> {
                // The star-projected cast checks only that state is an ArrayList, never the type
                // of its elements.
                @Suppress("UNCHECKED_CAST")
                StringResources.ButtonsDialog(
                    receiver as String,
                    navigator as String,
                    enabled,
                    state as ArrayList<*>,
                    onIntent as () -> Unit,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
                return
            }
            // Same argument order as kinds 2, 3 and 8, with a SocialState as state.
            7 -> {
                (receiver as SocialAccountScreen).RenderContent(
                    navigator as Navigator,
                    state as SocialState,
                    onIntent as IntentAdapter,
                    enabled,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
                return
            }
            // Same argument order as kind 7, with a UserBioState as state.
            8 -> {
                (receiver as BioScreen).ScreenBody(
                    navigator as Navigator,
                    state as UserBioState,
                    onIntent as IntentAdapter,
                    enabled,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
                return
            }
            // The argument order matches the kind 9 constructor: state comes first and navigator
            // last.
            9 -> {
                (receiver as NotificationSettingsScreen).Screen(
                    state as NotificationState,
                    enabled,
                    onIntent as ActionDispatcher,
                    navigator as Navigator,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
                return
            }
            // This target takes the flags first and the composer second, the reverse of every
            // other branch, and takes enabled last.
            10 -> {
                (receiver as AccountSettingsScreen).DisplayContent(
                    updateChangedFlags(changedFlags or 1),
                    composer,
                    navigator as Navigator,
                    onIntent as ActionDispatcher,
                    state as PersonalDetailState,
                    enabled,
                )
                return
            }
            // The argument order mirrors the kind 11 constructor: enabled, navigator, dispatcher,
            // then state.
            11 -> {
                (receiver as EditDobScreen).Content(
                    enabled,
                    navigator as Navigator,
                    onIntent as ActionDispatcher,
                    state as EditDobScreenState,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
                return
            }
            // Takes enabled, then state, then the dispatcher, with navigator last.
            12 -> {
                (receiver as EmailUpdateScreen).ScreenLayout(
                    enabled,
                    state as EditEmailScreenState,
                    onIntent as ActionDispatcher,
                    navigator as Navigator,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
                return
            }
            // Same order as kind 12, with an EditNameScreenState as state.
            13 -> {
                (receiver as EditNameScreen).Content(
                    enabled,
                    state as EditNameScreenState,
                    onIntent as ActionDispatcher,
                    navigator as Navigator,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
                return
            }
            // The argument order mirrors the kind 14 constructor: enabled, navigator, state, then
            // the dispatcher.
            14 -> {
                (receiver as EditPasswordScreen).Layout(
                    enabled,
                    navigator as Navigator,
                    state as EditPasswordScreenState,
                    onIntent as ActionDispatcher,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
                return
            }
            else -> {
                (receiver as FriendsListScreen).Content(
                    enabled,
                    state as FriendsListScreenState,
                    navigator as Navigator,
                    onIntent as ActionDispatcher,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
                // The else branch is reached for kind 15 and for any kind outside 0 to 14, so an
                // unknown kind fails at the FriendsListScreen cast instead of rendering nothing.
                return
            }
        }
    }
}
