/*
 * Maps a numeric kind to one or more fixed intents and hands them to the onIntent callback each
 * time the click fires. The callback takes Any?, so one handler receives profile, feed action,
 * image and restriction intents alike. Several kinds send identical intents, such as 2 and 3, or
 * 17 and 20.
 */
package app.profile

import app.feed.action.ClearPostActionsError
import app.profile.image.ClickOnSave
import app.profile.image.DeleteBanner
import app.profile.image.ShowImageDialog
import app.profile.image.ShowImagePicker
import app.profile.image.ShowImageSheet
import restriction.ClickBack
import restriction.ClickJoinCheck
import restriction.ClickSeeYouSoon

// Click callback that sends a fixed intent; kind 1 goes to the post intents, 15 and 16 dismiss.
class IntentCallback(private val kind: Int, private val onIntent: (Any?) -> Unit) : () -> Unit {
    /**
     * Kind is fixed at construction, so one instance always sends the same intents; any kind
     * outside 0 to 28, negatives included, falls through to ClickSeeYouSoon.
     */
    override fun invoke() {
        when (kind) {
            0 -> onIntent(ProfileIntent.IceBreakerInfo)
            1 -> onIntent(ClearPostActionsError)
            2 -> onIntent(ProfileIntent.ClickSettings)
            3 -> onIntent(ProfileIntent.ClickSettings)
            4 -> onIntent(ProfileIntent.ClearErrors)
            5 -> onIntent(ProfileIntent.ShowReportPanel(false))
            6 -> onIntent(ProfileIntent.ShowOtherUserAction(false))
            7 -> onIntent(ProfileIntent.ShowZenlaTixInfo(false))
            8 -> onIntent(ProfileIntent.ShowZenlaTixInfo(true))
            9 -> onIntent(ProfileIntent.ShowAltText(false, ""))
            10 -> onIntent(ProfileIntent.AcceptDialog)
            11 -> onIntent(ProfileIntent.ShowReportPanel(true))
            // The status kinds pass fixed label strings, so the receiver gets these exact texts.
            12 -> onIntent(ProfileIntent.SelectStatus("No spoons to give"))
            13 -> onIntent(ProfileIntent.SelectStatus("Running low"))
            14 -> onIntent(ProfileIntent.SelectStatus("Full of spoons"))
            15 -> onIntent(null)
            16 -> onIntent(null)
            17 -> onIntent(ShowImageDialog(true))
            18 -> onIntent(ShowImageSheet(true))
            19 -> onIntent(ShowImagePicker(true))
            20 -> onIntent(ShowImageDialog(true))
            21 -> onIntent(ShowImageSheet(true))
            22 -> onIntent(ClickOnSave)
            23 -> onIntent(ShowImageSheet(false))
            24 -> onIntent(ShowImagePicker(false))
            // Two intents go out in order: the sheet is hidden before the picker is shown.
            25 -> {
                onIntent(ShowImageSheet(false))
                onIntent(ShowImagePicker(true))
            }
            // Hides the sheet first, then sends DeleteBanner.
            26 -> {
                onIntent(ShowImageSheet(false))
                onIntent(DeleteBanner)
            }
            27 -> onIntent(ClickBack)
            28 -> onIntent(ClickJoinCheck)
            else -> onIntent(ClickSeeYouSoon)
        }
    }
}
