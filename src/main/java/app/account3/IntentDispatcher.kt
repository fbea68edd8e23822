/*
 * Binds one fixed index to one intent, so a click handler can be a plain no-argument function.
 * invoke looks up the index and passes the matching intent to the untyped onIntent callback. The
 * table takes intents from several packages, so one dispatcher type serves several screens, and
 * the receiver must accept whatever type the index selects.
 */
package app.account3

import app.accountsettings.ClickOnAlertDelete as ClickOnAlertDeleteIntent
import app.accountsettings.ClickOnDeleteAccount as ClickOnDeleteAccountIntent
import app.accountsettings.ShowAlertDialog
import app.auth.ClickSendCodeAgain
import app.auth.ToggleLoading
import app.dob.ClickContinue
import app.dob.SetDobEditing
import app.feed.action.ClearPostActionsError
import app.feed5.ShowActions
import app.feed5.ShowCommentDialog
import app.feed5.ShowReportBottomSheetDialog
import app.feed6.ClearCreatePost
import app.feed6.ClearErrors
import app.feed6.OnSearchClick
import app.feed6.RefreshFeed
import app.feed6.SetDropdownVisibility
import app.feed6.ShowCreatePost
import resetpassword.ToggleResetPassword

class IntentDispatcher(
    private val onIntent: (Any) -> Unit,
    private val index: Int,
) : () -> Unit {
    /**
     * Intents that take arguments are built anew on each call. Any index outside 0 to 28,
     * negatives included, falls through to SetDropdownVisibility(true). Example: index 3 sends
     * Logout, which AccountViewModel.handleIntent turns into the logout flow.
     */
    override fun invoke() {
        when (index) {
            0 -> onIntent(ClearError)
            1 -> onIntent(ClickOnPersonalDetail)
            2 -> onIntent(ClickOnBlockUser)
            3 -> onIntent(Logout)
            4 -> onIntent(ClickOnGetSupport)
            5 -> onIntent(ClickOnFeedback)
            6 -> onIntent(ClickOnWhatsNew)
            7 -> onIntent(ClickOnFaq)
            8 -> onIntent(ShowAlertDialog(false))
            9 -> onIntent(ShowAlertDialog(false))
            10 -> onIntent(ClickOnAlertDeleteIntent)
            11 -> onIntent(ClickOnDeleteAccountIntent)
            12 -> onIntent(SetDobEditing(true))
            13 -> onIntent(ClickContinue)
            14 -> onIntent(ToggleLoading(true))
            15 -> onIntent(ClickSendCodeAgain)
            16 -> onIntent(ToggleLoading(false))
            17 -> onIntent(ShowCommentDialog(false))
            18 -> onIntent(ShowActions(false))
            19 -> onIntent(ShowReportBottomSheetDialog(false))
            20 -> onIntent(ToggleResetPassword(false))
            21 -> onIntent(RefreshFeed)
            22 -> onIntent(ClearCreatePost)
            23 -> onIntent(ShowCreatePost(true))
            24 -> onIntent(ClearErrors)
            25 -> onIntent(ClearPostActionsError)
            26 -> onIntent(ClearErrors)
            27 -> onIntent(ShowCreatePost(false))
            28 -> onIntent(OnSearchClick)
            else -> onIntent(SetDropdownVisibility(true))
        }
    }
}
