/*
 * A Voyager screen that gets its view model from Koin, draws from its state flow, and reacts to
 * one effect by pushing ZenlaTixScreen. The content's intents go back through an IntentAdapter to
 * the view model. Image sources run as a chain of launchers: a permission request, then the camera
 * or gallery, then ImageCropCallback with the image's uri. The overloads that take a Composer and
 * a changed flag ignore both and forward to the composable versions.
 */
package app.imagepicker.events

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.auth.flow.IntentAdapter
import app.ui.CollectEffects
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.koin.androidx.compose.koinViewModel
import zenlatix.ZenlaTixScreen

/**
 * Onboarding's add-profile-picture step: the tutorial, "choose an image" (camera or gallery, then
 * the upload) and "I'll do it later"; either way on to the spoon status screen.
 */
class AddProfilePictureScreen : Screen {
    @Composable
    override fun Content() {
        // currentOrThrow throws if no Voyager navigator is provided above this screen.
        val navigator = LocalNavigator.currentOrThrow
        // Koin scopes the view model to the current ViewModelStoreOwner, so recompositions reuse
        // the same instance.
        val viewModel = koinViewModel<AddProfilePictureViewModel>()
        Content(viewModel, navigator)
    }

    /** The compiled form's call of the screen for [viewModel]. */
    fun Content(viewModel: AddProfilePictureViewModel, navigator: Navigator, composer: Composer, changed: Int) =
        Content(viewModel, navigator)

    @Composable
    fun Content(viewModel: AddProfilePictureViewModel, navigator: Navigator) {
        val state by viewModel.state.collectAsState()
        // Only OpenSetZenlaTixScreen is handled; every other effect is ignored here.
        CollectEffects(viewModel) { effect ->
            if (effect == OpenSetZenlaTixScreen) navigator.push(ZenlaTixScreen())
        }
        // The content's intents go to the view model's sendIntent (IntentAdapter case 7).
        val onIntent = remember(viewModel) {
            // Keyed on viewModel, so the content gets the same callback object on every
            // recomposition until the view model changes.
            IntentAdapter(1, viewModel, AddProfilePictureViewModel::class.java, "sendIntent",
                "sendIntent(Ljava/lang/Object;)Lkotlinx/coroutines/Job;", 8, 7)
        }
        ProfilePictureContent(state, onIntent, navigator)
    }

    /** The compiled form's call of [ProfilePictureContent]. */
    fun ProfilePictureContent(state: AddProfilePictureState, onIntent: IntentAdapter, navigator: Navigator, composer: Composer, changed: Int) =
        ProfilePictureContent(state, onIntent, navigator)

    /**
     * The screen's column (ProfilePictureScreenContent). A picked gallery image, or a photo the
     * camera saved, is read and uploaded (ImageCropCallback); each source asks its permission first.
     */
    @Composable
    fun ProfilePictureContent(state: AddProfilePictureState, onIntent: IntentAdapter, navigator: Navigator) {
        val context = LocalContext.current
        // One upload callback per onIntent. It is both the gallery picker's result handler and
        // what the camera result calls after a saved shot.
        val upload = remember(onIntent) { ImageCropCallback(onIntent, context) }
        // Shared state: CameraResultCallback receives it, and the camera result reads it, because
        // TakePicture reports only success, not the uri.
        val photoUri = remember { mutableStateOf<Uri?>(null) }
        // GetContent hands back the picked uri, or null if the user backs out; either one reaches
        // the upload callback.
        val galleryPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), upload)
        // A cancelled or failed shot reports false, and then nothing is uploaded.
        val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
            if (saved) upload(photoUri.value)
        }
        // The camera launcher is opened from the permission result by CameraResultCallback, never
        // directly from the screen.
        val cameraPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(),
            CameraResultCallback(context, camera, photoUri))
        // The gallery picker likewise opens only from its permission result, through
        // PickerLaunchCallback.
        val galleryPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(),
            PickerLaunchCallback(galleryPicker))
        // The content receives the permission launchers rather than the pickers, so each source
        // button starts with its permission request.
        val content = ProfilePictureScreenContent(state, this, onIntent, navigator, isSystemInDarkTheme(), cameraPermission, galleryPermission)
        val composer = currentComposer
        // The content is called inside the Box with the Box as its scope, the current composer and
        // no changed flags.
        Box { content(this as BoxScope, composer, 0) }
    }

    /** The compiled form's call of [ChooseImageSheet]. */
    fun ChooseImageSheet(onDismiss: Function0<*>, onCameraClick: Function0<*>, onGalleryClick: Function0<*>, composer: Composer, changed: Int) =
        ChooseImageSheet({ onDismiss() }, { onCameraClick() }, { onGalleryClick() })

    /** The image source sheet: camera or gallery; either closes the sheet first. */
    @Composable
    fun ChooseImageSheet(onDismiss: () -> Unit, onCameraClick: () -> Unit, onGalleryClick: () -> Unit) {
        // A swipe down or a tap outside the sheet calls onDismiss.
        ModalBottomSheet(onDismissRequest = onDismiss) {
            PhotoSheetContent(onDismiss, onCameraClick, onGalleryClick)
        }
    }
}
