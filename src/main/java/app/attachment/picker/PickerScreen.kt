/*
 * Shows the profile banner editor as a Voyager screen. Content takes the navigator from the
 * composition, gets a BannerViewModel from Koin with onResult as its parameter, and collects its
 * state. It then passes that state and sendIntent to PickerContent and sets up side effect
 * handling. User actions flow back to the view model only as BannerIntent values through onIntent.
 * Two state flags decide whether the choose-image dialog and the image-actions sheet are composed.
 */
package app.attachment.picker

import cafe.adriel.voyager.core.screen.Screen
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as PermissionRequestContract
import androidx.compose.foundation.isSystemInDarkTheme as isDarkTheme
import app.compose.theme.AppColors
import app.dto3.WelnetixUserProfileDto as UserProfileDto
import app.imagepicker.events.PermissionRequestAction
import app.navigation.LocalScreenNavigator
import app.ui.CollectEffects as SideEffect
import cafe.adriel.voyager.navigator.currentOrThrow
import com.canhub.cropper.CropImageContract as ImageCropContract
import navigator.ScreenNavigator

/**
 * Screen for editing the profile banner.
 *
 * - [Content] resolves the navigator, the view model and its state.
 * - [PickerContent] owns the layout, the activity result launchers and the dialogs.
 * - [LaunchSideEffects] maps one-shot side effects to navigation.
 */
class PickerScreen(
    val onResult: UserProfileDto? = null
) : Screen {

    @Composable
    override fun Content() {
        // currentOrThrow throws when no navigator is provided above this composable, so this
        // screen has to be shown inside one.
        val navigator = LocalScreenNavigator.currentOrThrow
        // onResult goes in as a Koin parameter, so the view model gets the profile given to this
        // screen, which may be null.
        val viewModel: BannerViewModel = koinViewModel { parametersOf(onResult) }
        // Any new state the view model emits makes this composable recompose with the new value.
        val state by viewModel.state.collectAsState()
        PickerContent(state = state, navigator = navigator, onIntent = viewModel::sendIntent)
        LaunchSideEffects(navigator, viewModel)
    }

    @Composable
    fun LaunchSideEffects(
        navigator: ScreenNavigator,
        viewModel: BannerViewModel,
    ) {
        SideEffect(viewModel, null) { effect ->
            when (effect) {
                // GoBack is the one side effect mapped here, and it leaves this screen through the
                // navigator.
                BannerSideEffect.GoBack -> navigator.goBack()
            }
        }
    }

    @Composable
    fun PickerContent(
        state: ProfileBannerState,
        navigator: ScreenNavigator,
        onIntent: (BannerIntent) -> Unit,
    ) {
        // The theme is read once per composition and shared by the background and the child
        // components, so they all use the same theme.
        val isDark = isDarkTheme()
        val context = LocalContext.current
        // This is the crop launcher. Its result goes to CameraLaunchCallback, which is built with
        // the context, onIntent and case 1.
        val pickCamera = rememberLauncherForActivityResult(
            ImageCropContract(),
            CameraLaunchCallback(context, onIntent, 1)
        )
        // Permission launchers that continue into the crop launcher once answered.
        val pickGallery = rememberLauncherForActivityResult(
            PermissionRequestContract(),
            GalleryLaunchCallback(pickCamera, 1)
        )
        // This launcher differs from pickGallery only in the case value 2 given to its callback.
        // Both hand off to pickCamera.
        val pickGalleryMulti = rememberLauncherForActivityResult(
            PermissionRequestContract(),
            GalleryLaunchCallback(pickCamera, 2)
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = if (isDark) AppColors.DarkBackground else AppColors.LightBackground,
                    shape = RectangleShape,
                ),
        ) {
            BannerComponents.BannerTopBar(
                onIntent = onIntent,
                state = state,
                isDarkTheme = isDark,
                navigator = navigator,
            )

            // Only the image content scrolls, so the top bar stays fixed above it.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
            ) {
                BannerComponents.BannerImageContent(
                    bitmap = state.bitmap,
                    state = state,
                    isDarkTheme = isDark,
                    onIntent = onIntent,
                )
            }

            // The dialog stays on screen as long as showChooseImageDialog is true. Hiding it
            // depends on the view model setting that flag back to false.
            if (state.showChooseImageDialog) {
                // remember keyed on onIntent keeps one emitter across recompositions and builds a
                // new one only when onIntent changes.
                val onDismiss = remember(onIntent) { IntentEmitter(onIntent, 2) }
                // The two choices wrap the two permission launchers, cast to the type
                // PermissionRequestAction takes, with cases 2 and 3.
                BannerComponents.ChooseImageDialog(
                    onDismiss,
                    PermissionRequestAction(pickGallery as c.j_2<Any?>, 2),
                    PermissionRequestAction(pickGalleryMulti as c.j_2<Any?>, 3),
                )
            }

            if (state.isShowImageActions) {
                // This follows the same pattern as the dialog's dismiss handler, using case 3.
                val onDismiss = remember(onIntent) { IntentEmitter(onIntent, 3) }
                // The delete action captures the state of this composition, so it deletes the
                // banner id that was current when the sheet was last composed.
                BannerComponents.ImageActionsSheet(
                    onIntent,
                    onDismiss,
                    IntentDispatchAction(onIntent, state, 0),
                )
            }
        }
    }

}
