/*
 * Returns a copy of a screen state object with one boolean field set to the stored flag. The
 * constructor fixes both the flag and the mode, so each instance always applies the same change. A
 * caller passes the current state to invoke and gets the new state back. Each branch casts without
 * checking, so the mode must match the runtime type of the state passed in.
 */
package app.auth.flow

import app.aboutyou.AboutYouState
import app.attachment.picker.ProfileBannerState
import app.auth.VerifyCodeState
import app.chat.actions.InterestState
import app.chooseusername.ChooseUsernameState
import app.guidelines.SafePlaceState
import app.icebreaker.AddEditIceBreakerState
import app.imagepicker.events.AddProfilePictureState
import app.login.LoginState
import app.login2.RegistrationState
import app.notification.NotificationScreenState
import app.notifications.permission.AllowNotificationState
import app.preference.ChoosePreferenceState
import app.pronouns.WelcomeState
import profile.edit.EditProfileState
import zenlatix.ZenlaTixState

// Copies a screen state with one boolean replaced by [flag]; [mode] picks the state type and field.
class FlagCopier(
    val flag: Boolean,
    val mode: Int
) : (Any?) -> Any {
    /**
     * For example, FlagCopier(true, 16) turns a VerifyCodeState into a copy with showLoading set
     * to true. A null or mismatched argument makes the cast throw instead of returning.
     */
    override fun invoke(it: Any?): Any = when (mode) {
        0 -> (it as IceBreakersState).copy(isLoading = flag)
        1 -> (it as AddEditIceBreakerState).copy(isLoading = flag)
        2 -> (it as InterestState).copy(isLoading = flag)
        // Modes 3 and 4 give the same result, as do 10 and 11, 13 and 14, 16 to 21, and 24 to 26.
        3 -> (it as LoginState).copy(showLoading = flag)
        4 -> (it as LoginState).copy(showLoading = flag)
        5 -> (it as NotificationScreenState).copy(isPushPullRefresh = flag)
        6 -> (it as NotificationScreenState).copy(isAllReadLoaded = flag)
        7 -> (it as AddProfilePictureState).copy(isLoading = flag)
        // Only notificationError is read from the old state, and flag is passed as the second
        // constructor argument, so this branch depends on parameter order.
        8 -> AllowNotificationState(
            (it as AllowNotificationState).notificationError,
            flag
        )

        9 -> (it as ChoosePreferenceState).copy(showLoading = flag)
        10 -> (it as ChooseUsernameState).copy(showLoading = flag)
        11 -> (it as ChooseUsernameState).copy(showLoading = flag)
        12 -> (it as RegistrationState).copy(showConfirmPasswordError = flag)
        13 -> (it as SafePlaceState).copy(showLoading = flag)
        14 -> (it as SafePlaceState).copy(showLoading = flag)
        15 -> (it as ZenlaTixState).copy(showLoading = flag)
        16 -> (it as VerifyCodeState).copy(showLoading = flag)
        17 -> (it as VerifyCodeState).copy(showLoading = flag)
        18 -> (it as VerifyCodeState).copy(showLoading = flag)
        19 -> (it as VerifyCodeState).copy(showLoading = flag)
        20 -> (it as VerifyCodeState).copy(showLoading = flag)
        21 -> (it as VerifyCodeState).copy(showLoading = flag)
        22 -> (it as WelcomeState).copy(showNameError = flag)
        23 -> (it as AboutYouState).copy(isLoading = flag)
        24 -> (it as ProfileBannerState).copy(isLoading = flag)
        25 -> (it as ProfileBannerState).copy(isLoading = flag)
        26 -> (it as ProfileBannerState).copy(isLoading = flag)
        27 -> (it as EditProfileState).copy(isLoading = flag)
        // Any mode outside 0 to 28, negatives included, falls to the else branch, which treats the
        // input as EditProfileState, like modes 27 and 28.
        28 -> (it as EditProfileState).copy(isLoading = flag)
        else -> (it as EditProfileState).copy(isLoading = flag)
    }
}
