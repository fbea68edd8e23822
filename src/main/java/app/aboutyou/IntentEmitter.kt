/*
 * Turns a fixed index into UI intents. Each call to the callback sends one intent, or two for
 * index 3, to the onIntent function given at construction. The index cannot change after
 * construction, so one instance sends equal intents on every call, and one class can serve many
 * click handlers. Indices 0 and 1 send this package's own intents; the others send picker and
 * profile intents.
 */
package app.aboutyou

import app.attachment.picker.ClickChooseImage
import app.attachment.picker.ClickOnUserUploadedImage
import app.attachment.picker.ShowAction
import app.profile.ClearErrors
import app.profile.PullRefreshing
import app.profile.ShowCreatePost
import app.profile.ShowUserBlockAlert
import app.profile.ShowUserReportAlert
import profile.edit.ClickOnHomeAddressEdit
import profile.edit.DensityHolder
import profile.edit.SelectSection
import profile.edit.SetLoading
import profile.edit.ShowAltTextDialog
import profile.edit.ShowChooseImageOptionPopup
import profile.edit.ShowIceBreakerOption
import profile.edit.ShowImageAction
import profile.edit.ShowToastMessage

/**
 * Shared click callback: [index] selects which intent (or intents) is sent to [onIntent].
 */
internal class IntentEmitter(
    private val onIntent: (Any) -> Unit,
    private val index: Int
) : () -> Unit {
    /**
     * Takes no arguments and returns nothing, as a () -> Unit, so an instance can be passed
     * wherever a plain click callback is expected.
     */
    override fun invoke() {
        when (index) {
            0 -> onIntent(SelectAllyIntent)
            1 -> onIntent(ClickSaveIntent)
            2 -> onIntent(ClickChooseImage(isSquare = false))
            // Sends two intents in a fixed order: the action is hidden first, then a square image
            // choice is requested, and onIntent receives them in that order.
            3 -> {
                onIntent(ShowAction(show = false))
                onIntent(ClickChooseImage(isSquare = true))
            }
            // Index 8 sends this same banner-image intent.
            4 -> onIntent(ClickOnUserUploadedImage(isOnBanner = true))
            5 -> onIntent(ShowAction(show = false))
            6 -> onIntent(ShowAction(show = true))
            7 -> onIntent(ClickChooseImage(isSquare = true))
            8 -> onIntent(ClickOnUserUploadedImage(isOnBanner = true))
            9 -> onIntent(ShowAction(show = true))
            10 -> onIntent(SelectSection(section = 1))
            11 -> onIntent(SelectSection(section = 2))
            12 -> onIntent(SelectSection(section = 3))
            13 -> onIntent(ShowToastMessage(value = false))
            14 -> onIntent(ShowIceBreakerOption(isShow = false))
            15 -> onIntent(ShowAltTextDialog(show = false))
            16 -> onIntent(DensityHolder(isSmall = true))
            17 -> onIntent(SetLoading(isLoading = true))
            18 -> onIntent(ShowImageAction(show = false))
            19 -> onIntent(ShowChooseImageOptionPopup(show = false))
            20 -> onIntent(ClickOnHomeAddressEdit)
            21 -> onIntent(ClearErrors)
            22 -> onIntent(ShowCreatePost(show = true))
            // Indices 23 and 24 send the same intent, as do indices 26 to 28 below.
            23 -> onIntent(ShowUserBlockAlert(show = false))
            24 -> onIntent(ShowUserBlockAlert(show = false))
            25 -> onIntent(PullRefreshing(isLoading = true))
            26 -> onIntent(ShowUserReportAlert(show = false))
            27 -> onIntent(ShowUserReportAlert(show = false))
            28 -> onIntent(ShowUserReportAlert(show = false))
            else -> {
                // Any index outside 0 to 28, such as 29 or -1, lands here and sends ShowCreatePost
                // with show false.
                onIntent(ShowCreatePost(show = false))
            }
        }
    }
}
