/*
 * Draws one of many screens or list items, chosen by an integer id fixed at construction, from a
 * single composable function object. On invoke, it casts the stored receiver to the type that
 * belongs to the id. It then calls that type's composable content with the caller's Composer and
 * flags built from the stored changed value. The receiver and id must be paired correctly when the
 * object is made, because a wrong pair fails with a ClassCastException only when invoke runs.
 */
package app.chat.ui2

import P.o2_2
import app.accountsettings.AccountSettingsScreen
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import blockeduser.BlockedUserScreen
import app.chatlist.ChatListScreen
import app.chat.messages.MessageActions
import app.chat.ui.MessageItem
import chatui.SnackbarHost
import chatui.WithCapabilities
import app.dob.EditDobScreen
import app.editname.EditNameScreen
import app.onboarding3.EditPasswordScreen
import app.editusername.UpdateUsernameScreen
import app.email.edit.EmailUpdateScreen
import app.email.edit.VerifyEmailScreen
import app.feed6.FeedScreen
import app.forgotpassword.ForgotPasswordScreen
import app.friends2.FriendsListScreen
import app.peldabex.ui.PeldaBexScreen
import app.list.HealthTagsScreen
import app.home.HomeScreen
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import messageitems.DateSeparatorItem
import messageitems.SystemMessage
import messageitems.ThreadSeparatorItem
import messagelist.DateSeparator
import messagelist.SystemMessageState
import messagelist.ThreadSeparator
import app.notifications.settings.NotificationScreenRoute
import app.notifications.settings.NotificationSettingsScreen
import permissions.PermissionRequest
import app.feed5.PostActions
import resetpassword.ResetPasswordRoute
import app.account3.SupportSettingsScreen
import userlist.UserItem

/**
 * The receiver is stored untyped, so its real type is known only through id. The changed value is
 * captured once and reused on every invoke.
 */
class ContentLambda(
    private val receiver: Any,
    private val changed: Int,
    private val id: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming int p2 is not read. Flags always come from changed with its lowest bit forced
     * on before updateChangedFlags: for example, changed 4 becomes 5, and changed 5 stays 5.
     */
    override fun invoke(p1: Composer, p2: Int) {
        when (id) {
            // Id 0 calls back into DispatchLambda2.Content, so this object can redraw that content
            // as well as the screens below.
            0 -> ((receiver as DispatchLambda2).Content(updateChangedFlags(changed or 1), p1))
            1 -> ((receiver as BlockedUserScreen).Content(updateChangedFlags(changed or 1), p1))
            2 -> ((receiver as SupportSettingsScreen).Screen(updateChangedFlags(changed or 1), p1))
            3 -> ((receiver as NotificationSettingsScreen).Route(updateChangedFlags(changed or 1), p1))
            4 -> ((receiver as NotificationScreenRoute).ScreenContent(updateChangedFlags(changed or 1), p1))
            5 -> ((receiver as AccountSettingsScreen).Content(updateChangedFlags(changed or 1), p1))
            // Ids 6, 14 to 17, 20, 23 and 24 call top-level composables. These take the receiver
            // first, the Composer second and the flags third. Member calls instead take the flags
            // first and the Composer second.
            6 -> (MessageItem(
                receiver as Message,
                p1,
                updateChangedFlags(changed or 1)
            ))

            7 -> ((receiver as EditDobScreen).Screen(updateChangedFlags(changed or 1), p1))
            8 -> ((receiver as EmailUpdateScreen).Show(updateChangedFlags(changed or 1), p1))
            9 -> ((receiver as VerifyEmailScreen).render(updateChangedFlags(changed or 1), p1))
            10 -> ((receiver as EditNameScreen).Screen(updateChangedFlags(changed or 1), p1))
            11 -> ((receiver as ChatListScreen).Content(updateChangedFlags(changed or 1), p1))
            12 -> ((receiver as EditPasswordScreen).Show(updateChangedFlags(changed or 1), p1))
            13 -> ((receiver as UpdateUsernameScreen).Content(updateChangedFlags(changed or 1), p1))
            14 -> (DateSeparatorItem(
                receiver as DateSeparator,
                p1,
                updateChangedFlags(changed or 1)
            ))

            15 -> (ThreadSeparatorItem(
                receiver as ThreadSeparator,
                p1,
                updateChangedFlags(changed or 1)
            ))

            16 -> (SystemMessage(
                receiver as SystemMessageState,
                p1,
                updateChangedFlags(changed or 1)
            ))

            17 -> (UserItem(receiver as User, p1, updateChangedFlags(changed or 1)))
            18 -> ((receiver as MessageActions).Content(updateChangedFlags(changed or 1), p1))
            19 -> ((receiver as HealthTagsScreen).Screen(updateChangedFlags(changed or 1), p1))
            // The receiver must be a PermissionRequest for this call.
            20 -> (Xf.x_2.i(
                receiver as PermissionRequest,
                p1,
                updateChangedFlags(changed or 1)
            ))

            21 -> ((receiver as PostActions).Content(updateChangedFlags(changed or 1), p1))
            22 -> ((receiver as ResetPasswordRoute).Screen(updateChangedFlags(changed or 1), p1))
            // Because of type erasure, this cast checks only that the receiver is a Set. A set
            // holding non-String elements passes here and can fail later, where an element is
            // read.
            23 -> (WithCapabilities(
                receiver as Set<String>,
                p1,
                updateChangedFlags(changed or 1)
            ))

            24 -> (SnackbarHost(
                receiver as o2_2,
                p1,
                updateChangedFlags(changed or 1)
            ))

            25 -> ((receiver as FeedScreen).Screen(updateChangedFlags(changed or 1), p1))
            26 -> ((receiver as ForgotPasswordScreen).Content(updateChangedFlags(changed or 1), p1))
            27 -> ((receiver as FriendsListScreen).Screen(updateChangedFlags(changed or 1), p1))
            // Id 28 is the last explicit case. Every other value, including negative ids and ids
            // above 28, falls to the HomeScreen branch below.
            28 -> ((receiver as PeldaBexScreen).Content(updateChangedFlags(changed or 1), p1))
            else -> ((receiver as HomeScreen).Content(updateChangedFlags(changed or 1), p1))
        }
    }
}
