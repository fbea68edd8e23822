/*
 * Shows the profile editing screen, backed by an edit-profile ViewModel that Koin builds with the
 * optional profile passed to this screen. Content gets the navigator, the ViewModel and its state.
 * ObserveEffects turns one-off ViewModel effects into pushes of other screens. ScreenContent draws
 * the state and sends user input back as ScreenAction values through the ViewModel's sendIntent.
 * The gallery sheet, chooser and alt-text dialog are driven by state flags and by
 * currentSelectedImagePosition, which galleryItem maps onto the four gallery fields.
 */
package profile.edit

import profile.edit.ProfileEditViewModel as EditProfileViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import profile.edit.EditProfileContent
import profile.edit.EditProfileTopBar
import profile.edit.ImageActionSheet
import profile.edit.LoadingOverlay
import app.dto3.WelnetixUserProfileDto as UserProfileDto
import app.ui.CollectEffects as CollectEffect
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import theme.DarkBackground
import app.theme.LightBackground
import profile.edit.MessageToast

/**
 * The profile is optional and only reaches the ViewModel as its Koin parameter, so with the
 * default the ViewModel receives null.
 */
class ChatScreen(
    val acmeUserProfileDto: UserProfileDto? = null
) : Screen {

    @Composable
    fun ObserveEffects(
        state: EditProfileState,
        viewModel: EditProfileViewModel,
        navigator: Navigator
    ) {
        // Each section's editor that stands in the app opens on top of this screen.
        CollectEffect(viewModel, null) { effect ->
            when (effect) {
                is OpenPronounScreen -> navigator.push(app.pronoun.PronounScreen(effect.pronoun))
                is OpenAboutYou -> navigator.push(app.aboutyou.AboutYouScreen(effect.iAM))
                is OpenSupportScreen -> navigator.push(app.list.HealthTagsScreen(effect.welnetixUserProfileDto))
                is OpenEditIceBreaker -> navigator.push(app.icebreaker.IceBreakersScreen(effect.selectedIceBreakerPromptDto?.order ?: 0, draft = effect.selectedIceBreakerPromptDto))
                // This branch matches by equality rather than by type, because this effect carries
                // no data, and the location screen starts with no arguments.
                OpenHomeAddressScreen -> navigator.push(app.address.LocationScreen())
                is OpenSocialScreen -> navigator.push(app.social.account.SocialAccountScreen(effect.social, effect.username))
                is OpenBioScreen -> navigator.push(app.profile.bio.BioScreen(effect.userBio))
                is OpenHealthScreen -> effect.welnetixUserProfileDto?.let { navigator.push(app.peldabex.ui.PeldaBexScreen(it)) }
                is OpenInterestScreen -> navigator.push(app.chat.actions.InterestScreen(effect.welnetixUserProfileDto))
                is OpenEditProfileImage -> navigator.push(app.profile.image.BannerEditScreen(effect.welnetixUserProfileDto))
                is OpenProfileBannerScreen -> navigator.push(app.attachment.picker.PickerScreen(effect.welnetixUserProfileDto))
            }
        }
    }

    @Composable
    override fun Content() {
        // Throws if no Voyager navigator is provided above this screen.
        val navigator = LocalNavigator.currentOrThrow
        // Koin creates the ViewModel, or returns the one already held for this owner, with this
        // screen's profile as its parameter.
        val viewModel: EditProfileViewModel = koinViewModel(parameters = { parametersOf(acmeUserProfileDto) })
        // State is collected only while the lifecycle is at least STARTED, and each new value
        // recomposes the screen.
        val state by viewModel.state.collectAsStateWithLifecycle()

        ObserveEffects(state, viewModel, navigator)
        // User input reaches the ViewModel through sendIntent as ScreenAction values.
        ScreenContent(state, navigator, screenAction = viewModel::sendIntent)
    }

    /**
     * Takes only state, navigator and a callback, not the ViewModel, so it can be driven by any
     * state value.
     */
    @Composable
    fun ScreenContent(
        state: EditProfileState,
        navigator: Navigator,
        screenAction: (ScreenAction) -> Unit
    ) {
        // The theme is read once, so the background and every child below use the same choice.
        val isDarkTheme = isSystemInDarkTheme()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(if (isDarkTheme) DarkBackground else LightBackground)
        ) {
            EditProfileTopBar(navigator, isDarkTheme)
            EditProfileContent(state, isDarkTheme, screenAction)
            // A free one of the three ice-breaker slots opens the prompts (UsersScreen) to answer one.
            val prompts = state.welnetixUserProfileDto?.iceBreakerPrompts.orEmpty()
            // The entry appears only once a profile is loaded and it has fewer than three prompts,
            // and the new screen gets the current count: with two prompts it receives 2.
            if (state.welnetixUserProfileDto != null && prompts.size < 3) {
                Text(text = "Add ice breaker", modifier = Modifier.clickable { navigator.push(app.auth.flow.UsersScreen(prompts.size)) })
            }
            // One overlay covers both loading and uploading, and its first argument tells it
            // whether an upload is running.
            if (state.isLoading || state.isUploading) {
                LoadingOverlay(state.isUploading, isDarkTheme, screenAction)
            }
            if (state.isShowImageActions) {
                // Change and remove close the sheet before acting, while edit alt text opens the
                // dialog without closing the sheet. Remove sends ClickOnImage only when the
                // selected slot holds an image with an id, so an empty slot sends nothing.
                ImageActionSheet(
                    screenAction = screenAction,
                    onDismiss = { screenAction(ShowImageAction(isShow = false)) },
                    onEditAltText = { screenAction(ShowAltTextDialog(isShow = true)) },
                    onChangeImage = {
                        screenAction(ShowImageAction(isShow = false))
                        screenAction(ShowChooseImageOptionPopup(isShow = true, imagePosition = state.currentSelectedImagePosition))
                    },
                    onRemove = {
                        screenAction(ShowImageAction(isShow = false))
                        galleryItem(state, state.currentSelectedImagePosition)?.id?.let { screenAction(ClickOnImage(it, state.currentSelectedImagePosition)) }
                    }
                )
            }
            // The chooser targets the slot last selected in state.
            if (state.showChooseImageDialog) ImageChooser(state.currentSelectedImagePosition, screenAction)
            if (state.showAltTextDialog) {
                // The dialog is pre-filled with the slot's current alt text, or is empty when the
                // slot has none. galleryItem maps position 1 to profileGalleryDto1, and position 0
                // or 5 gives null.
                AltTextDialog(state.currentSelectedImagePosition, galleryItem(state, state.currentSelectedImagePosition)?.alternativeText.orEmpty(), screenAction)
            }
        }
        // Toast overlay drawn above the whole screen content
        if (state.showToastMessage) {
            // A full-size box lets the toast align to the bottom centre of the screen.
            Box(modifier = Modifier.fillMaxSize()) {
                // A null message shows as an empty string, and remember keeps one dismiss lambda
                // for as long as screenAction stays the same.
                MessageToast(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    message = state.toastMessage ?: "",
                    onDismiss = remember(screenAction) { { screenAction(ShowToastMessage(isShow = false)) } }
                )
            }
        }
    }

    /** The gallery image in slot [position] (1 to 4), if one is there. */
    private fun galleryItem(state: EditProfileState, position: Int) =
        listOf(state.profileGalleryDto1, state.profileGalleryDto2, state.profileGalleryDto3, state.profileGalleryDto4).getOrNull(position - 1)
}
