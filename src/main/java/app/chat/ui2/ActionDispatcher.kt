/*
 * Turns a view model's handleIntent into a one-argument function, so intents can be passed around
 * as plain (Any?) -> Any? callbacks. The bound view model comes from the FunctionReferenceImpl
 * base, and invoke switches on kind to cast the receiver and the argument to the matching pair of
 * types before forwarding the call. A kind that does not agree with the receiver's actual class
 * fails the cast with a ClassCastException.
 */
package app.chat.ui2

import app.feed.action.FeedAction
import app.feed.action.PostViewModel
import app.account3.SettingsEvent
import app.account3.AccountViewModel
import app.accountsettings.AccountSettingsViewModel
import app.onboarding3.EditPasswordAction
import app.feed5.PostCommentsViewModel as CommentsViewModel
import app.chat.ui2.HashtagSearchViewModel as AlignmentSpec
import app.home.HomeRoute
import app.home.MainViewModel

/**
 * Bound reference to a view model's handleIntent; [kind] selects which receiver and argument types apply.
 */
public final class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * Whatever handleIntent returns is not passed on. The call is made only for its effect. For
     * example, kind 3 with an AccountViewModel receiver sends the argument, cast to SettingsEvent,
     * to AccountViewModel.handleIntent.
     */
    public override operator fun invoke(p1: Any?): Any? {
        // A kind outside 0 to 24, negative values included, reaches the else branch and is treated
        // as a MainViewModel receiving a HomeRoute.
        when (this.kind) {
            // AlignmentSpec here is HashtagSearchViewModel under its import alias.
            0 -> (this.u as AlignmentSpec).handleIntent(p1 as ItemEvent)
            1 -> (this.u as PostViewModel).handleIntent(p1 as FeedAction)
            2 -> (this.u as blockeduser.BlockedUserViewModel).handleIntent(p1 as blockeduser.BlockedUserIntent)
            3 -> (this.u as AccountViewModel).handleIntent(p1 as SettingsEvent)
            4 -> (this.u as app.notifications.settings.NotificationViewModel).handleIntent(p1 as app.notifications.settings.NotificationIntent)
            5 -> (this.u as app.notifications.permission.NotificationPermissionViewModel).handleIntent(p1 as app.notifications.permission.NotificationIntent)
            6 -> (this.u as AccountSettingsViewModel).handleIntent(p1 as app.accountsettings.AccountSettingsIntent)
            7 -> (this.u as app.dob.DobViewModel).handleIntent(p1 as app.dob.EditDobAction)
            8 -> (this.u as app.email.edit.EditEmailViewModel).handleIntent(p1 as app.email.edit.EditEmailIntent)
            9 -> (this.u as app.auth.VerifyCodeViewModel).handleIntent(p1 as app.auth.VerifyAction)
            10 -> (this.u as app.editname.UserNameViewModel).handleIntent(p1 as app.editname.EditNameEvent)
            11 -> (this.u as app.onboarding3.ResetPasswordViewModel).handleIntent(p1 as EditPasswordAction)
            12 -> (this.u as app.editusername.UsernameViewModel).handleIntent(p1 as app.editusername.UsernameIntent)
            13 -> (this.u as app.list.SupportViewModel).handleIntent(p1 as app.list.SupportIntent)
            // Kinds 1, 14 and 21 dispatch identically, to PostViewModel with a FeedAction.
            14 -> (this.u as PostViewModel).handleIntent(p1 as FeedAction)
            // Kinds 15 through 18 all forward a ReportScreenEvent to the same CommentsViewModel
            // handler.
            15 -> (this.u as CommentsViewModel).handleIntent(p1 as app.feed5.ReportScreenEvent)
            16 -> (this.u as CommentsViewModel).handleIntent(p1 as app.feed5.ReportScreenEvent)
            17 -> (this.u as CommentsViewModel).handleIntent(p1 as app.feed5.ReportScreenEvent)
            18 -> (this.u as CommentsViewModel).handleIntent(p1 as app.feed5.ReportScreenEvent)
            19 -> (this.u as resetpassword.ResetPasswordViewModel).handleIntent(p1 as resetpassword.ResetPasswordIntent)
            20 -> (this.u as app.feed6.FeedViewModel).handleIntent(p1 as app.feed6.TabEvent)
            21 -> (this.u as PostViewModel).handleIntent(p1 as FeedAction)
            22 -> (this.u as app.forgotpassword.ForgotPasswordViewModel).handleIntent(p1 as app.forgotpassword.ForgotPasswordIntent)
            23 -> (this.u as app.friends2.FriendsViewModel).handleIntent(p1 as app.friends2.FriendsListAction)
            24 -> (this.u as app.peldabex.ui.PeldaBexViewModel).handleIntent(p1 as app.peldabex.ui.HealthIntent)
            else -> (this.u as MainViewModel).handleIntent(p1 as HomeRoute)
        }
        // Unit is returned for every kind.
        return Unit
    }
}

/** The reference's bound receiver, under the obfuscated name the compiled form reads it by. */
private val ActionDispatcher.u: Any? get() = boundReceiver
