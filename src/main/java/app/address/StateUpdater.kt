/*
 * Gives many screen stores one reusable state transform: the instance is applied as a function to
 * the current state and returns a copy with one boolean, usually a loading or fetching flag, set
 * to the value it was built with. The caller must pair each type code with its matching state
 * class, because every branch casts its input without a check.
 */
package app.address

import app.accountsettings.PersonalDetailState
import app.chat.messages.MessageScreenState
import app.dob.EditDobScreenState
import app.editname.EditNameScreenState
import app.editusername.EditUserNameScreenState
import app.email.edit.EditEmailScreenState
import app.feed.action.PostActionsState
import app.feed5.ThreadScreenState
import app.feed6.FeedScreenState
import app.forgotpassword.ForgotPasswordState
import app.friends2.FriendsListScreenState
import app.list.SupportState
import app.notifications.settings.NotificationState
import app.onboarding3.EditPasswordScreenState
import app.pronoun.PronounScreenState
import app.profile.ProfileState
import app.profile.bio.UserBioState
import app.profile.image.ProfileImageScreenState
import app.search.SearchScreenState
import app.social.account.SocialState
import blockeduser.BlockedUserScreenState
import resetpassword.CreatePasswordState

// Shared state reducer: the type selects which screen state gets its flag set to value
class StateUpdater(private val value: Boolean, private val type: Int) : (Any?) -> Any? {
    /**
     * A mismatched state fails the cast with ClassCastException; any code outside 0 to 28,
     * negative ones included, lands on the friends list branch. Example: StateUpdater(true, 0)
     * turns a HomeAddressState into a copy with isLoading true.
     */
    operator override fun invoke(p1: Any?): Any = when (type) {
        0 -> (p1 as HomeAddressState).copy(isLoading = value)
        1 -> (p1 as ProfileState).copy(isPushPullRefresh = value)
        // Sets both profile loading flags together, so one call shows or hides both.
        2 -> (p1 as ProfileState).copy(isProfileLoading = value, isZenlaTixLoading = value)
        3 -> (p1 as ProfileImageScreenState).copy(isLoading = value)
        // Same result as code 3; likewise 11 and 12, 18 and 19, 23 and 24.
        4 -> (p1 as ProfileImageScreenState).copy(isLoading = value)
        5 -> (p1 as PronounScreenState).copy(isFetching = value)
        6 -> (p1 as PronounScreenState).copy(isLoading = value)
        7 -> (p1 as SocialState).copy(isLoading = value)
        8 -> (p1 as UserBioState).copy(isLoading = value)
        9 -> (p1 as SearchScreenState).copy(isDataUpdated = value)
        10 -> (p1 as BlockedUserScreenState).copy(isLoading = value)
        11 -> (p1 as NotificationState).copy(isLoading = value)
        12 -> (p1 as NotificationState).copy(isLoading = value)
        13 -> (p1 as PersonalDetailState).copy(isLoading = value)
        14 -> (p1 as EditDobScreenState).copy(isLoading = value)
        15 -> (p1 as EditEmailScreenState).copy(isLoading = value)
        16 -> (p1 as EditNameScreenState).copy(isLoading = value)
        17 -> (p1 as EditPasswordScreenState).copy(showLoading = value)
        18 -> (p1 as EditUserNameScreenState).copy(showLoading = value)
        19 -> (p1 as EditUserNameScreenState).copy(showLoading = value)
        20 -> (p1 as MessageScreenState).copy(isLoading = value)
        // Code 21 sets isFetching and 22 sets isLoading on the same SupportState, unlike the
        // duplicated pairs.
        21 -> (p1 as SupportState).copy(isFetching = value)
        22 -> (p1 as SupportState).copy(isLoading = value)
        23 -> (p1 as ThreadScreenState).copy(isLoading = value)
        24 -> (p1 as ThreadScreenState).copy(isLoading = value)
        25 -> (p1 as CreatePasswordState).copy(showLoading = value)
        26 -> (p1 as FeedScreenState).copy(isLoading = value)
        27 -> (p1 as PostActionsState).copy(postReactionsLoading = value)
        28 -> (p1 as ForgotPasswordState).copy(showLoading = value)
        else -> (p1 as FriendsListScreenState).copy(isLoading = value)
    }
}
