/*
 * Turns one ScreenAction from the profile edit screen into view model work. Every branch does one
 * of three things: emits a navigation value through emitValue, updates state through reduceState,
 * or launches a coroutine that runs a use case or image step. Launched work is started but not
 * awaited, so several runs can overlap.
 */
package profile.edit

import profile.edit.ProfileEditViewModel as EditProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.auth.ReducerLambda as StateResetReducer

internal class ClickEventDispatcher(
    private val event: ScreenAction,
    private val viewModel: EditProfileViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        when (event) {
            is ChangeProfileSetting -> {
                // ChangeProfileSetting, EnableDisplaySetting and ToggleVisibility each launch a
                // collector with the event's isEnabled flag. They differ only in which flow class
                // they invoke.
                viewModel.launch { CollectImageStateFlow(viewModel, event.isEnabled)() }
            }
            is ClickOnHealth -> {
                // Health and image-edit events may forward a null profile, while ClickOnInterest
                // always carries a non-null one.
                viewModel.emitValue(OpenHealthScreen(event.welnetixUserProfileDto))
            }
            is ClickOnInterest -> {
                viewModel.emitValue(OpenInterestScreen(event.welnetixUserProfileDto))
            }
            is ClickOnUpdateIceBreaker -> {
                viewModel.emitValue(OpenEditIceBreaker(event.iceBreakerPromptDto))
            }
            is ClickOnInstagram -> {
                // Instagram and TikTok share OpenSocialScreen and differ only by the platform
                // string, e.g. ClickOnTiktok("a") emits OpenSocialScreen("tiktok", "a").
                viewModel.emitValue(OpenSocialScreen("instagram", event.userName))
            }
            is ClickOnPronounEdit -> {
                viewModel.emitValue(OpenPronounScreen(event.pronoun))
            }
            is ClickOnTiktok -> {
                viewModel.emitValue(OpenSocialScreen("tiktok", event.userName))
            }
            is ClickOnIam -> {
                viewModel.emitValue(OpenAboutYou(event.iAmData))
            }
            is ClickOnEditProfileImage -> {
                viewModel.emitValue(OpenEditProfileImage(event.welnetixUserProfileDto))
            }
            is ClickOnProfilePreview -> {
                // ActionStateReducer gets the whole event plus a case number that is distinct for
                // each branch, 0 through 7 across this when, so each number stays tied to one
                // event type.
                viewModel.reduceState(ActionStateReducer(event, 0))
            }
            is ClickOnSave -> {
                viewModel.reduceState(ActionStateReducer(event, 1))
            }
            is ClickOnTags -> {
                viewModel.emitValue(NavigateToTags(event.data))
            }
            is ClickOnAbout -> {
                viewModel.emitValue(NavigateToAbout(event.data))
            }
            is ShowChooseImageOptionPopup -> {
                // Unlike the other show/hide events, both outcomes here go through
                // ActionStateReducer: case 2 shows and case 3 hides.
                if (event.isShow) {
                    viewModel.reduceState(ActionStateReducer(event, 2))
                } else {
                    viewModel.reduceState(ActionStateReducer(event, 3))
                }
            }
            is SetImageData -> {
                // byteArray must be non-null. The !! is evaluated inside the launched coroutine,
                // so a null array throws there and not in the dispatcher.
                viewModel.launch { OrientationDecodeLambda(viewModel, event.byteArray!!, event.imagePosition, event.orientation).run() }
            }
            is ClickOnImage -> {
                // event.index selects the gallery image for the delete use case, while
                // event.position only reaches the result collector.
                viewModel.launch(block = UpdateImageCoroutine(viewModel, event.index, event.position))
            }
            is ShowImageAction -> {
                // Hiding resets the popup state instead of using the event
                if (event.isShow) {
                    viewModel.reduceState(ActionStateReducer(event, 4))
                } else {
                    viewModel.reduceState(StateResetReducer(20))
                }
            }
            is SetImagePosition -> {
                viewModel.reduceState(ActionStateReducer(event, 5))
            }
            is AddAltTextToImage -> {
                // The event's orderId is passed as the image index of the alt-text use case.
                viewModel.launch(block = AltTextUpdateCoroutine(viewModel, event.orderId, event.altText))
            }
            is ClickOnAddPhoto -> {
                viewModel.emitValue(NavigateToAddPhoto(event.data))
            }
            is ShowExitPopup -> {
                if (event.isShow) {
                    viewModel.reduceState(ActionStateReducer(event, 6))
                } else {
                    // Same pattern as the image action branch but with reset case 21, e.g.
                    // ShowExitPopup(isShow = false) applies StateResetReducer(21).
                    viewModel.reduceState(StateResetReducer(21))
                }
            }
            is EditHeight -> {
                viewModel.emitValue(NavigateToEditHeight(event.height))
            }
            is ClickOnDeleteIceBreaker -> {
                // Ice breakers without an id are ignored
                event.iceBreakerPromptDto.id?.let {
                    // The non-null id becomes the delete index. This deletion never shows a
                    // loading state.
                    viewModel.launch(block = ProfileStatCoroutine(viewModel, it))
                }
            }
            is ShowToastMessage -> {
                viewModel.reduceState(ActionStateReducer(event, 7))
            }
            is ClickOnHomeAddressEdit -> {
                viewModel.emitValue(OpenHomeAddressScreen)
            }
            is EnableDisplaySetting -> {
                viewModel.launch { CollectImageUploadFlow(viewModel, event.isEnabled)() }
            }
            is ShowAltTextDialog -> viewModel.reduceState { copy(showAltTextDialog = event.isShow, imageData = event.imageData) }
            is ShowIceBreakerOption -> viewModel.reduceState {
                copy(showIceBreakerOptionDialog = event.isShow, selectedIceBreakerPromptDto = event.selectedIceBreakerPromptDto)
            }
            is ClickOnBannerEdit -> viewModel.emitValue(OpenProfileBannerScreen(event.welnetixUserProfileDto))
            is ClickOnBioEdit -> viewModel.emitValue(OpenBioScreen(event.bio))
            is ClickOnSupport -> viewModel.emitValue(OpenSupportScreen(event.acmeUserProfileDto))
            is ToggleVisibility -> {
                viewModel.launch { CollectImageEventFlow(viewModel, event.isEnabled)() }
            }
        }
    }
}
