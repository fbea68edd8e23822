/*
 * Lets the user replace or remove their profile picture on a Voyager screen backed by
 * BannerEditViewModel, which Koin builds with referrer as its parameter. A picked image is read
 * fully into memory and sent as UploadProfileImage, and Remove sends RemoveProfileImage. When the
 * store emits GoBack, its url is stored as a TargetSize screen result before popping, so the
 * previous screen can read it on return.
 */
package app.profile.image

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.analytics.ScreenResultProvider
import app.dto3.WelnetixUserProfileDto
import app.editresult.TargetSize
import app.ui.CollectEffects
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * The profile picture editor (edit profile's OpenEditProfileImage): the saved picture, a new one
 * chosen with the device's picker (the host hands in the picked file) and uploaded, or the saved
 * one removed; either goes back to edit profile.
 */
class BannerEditScreen(val referrer: WelnetixUserProfileDto? = null) : Screen {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // referrer reaches the store's constructor as its profile, so the screen first shows the
        // picture passed in.
        val viewModel: BannerEditViewModel = koinViewModel(parameters = { parametersOf(referrer) })
        val state = viewModel.state.collectAsState().value
        val context = LocalContext.current
        val screenResultProvider = koinInject<ScreenResultProvider>()
        // The new picture's url goes to edit profile, which reads it as a TargetSize (an empty one, the removal, it drops).
        CollectEffects(viewModel) { effect -> if (effect is GoBack) { screenResultProvider.setResult(TargetSize(effect.imageUrl)); navigator.pop() } }
        // GetContent returns null when the user leaves the picker without choosing. A null uri or
        // a stream that cannot be opened sends nothing.
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            val bytes = uri?.let { context.contentResolver.openInputStream(it)?.use { stream -> stream.readBytes() } }
            if (bytes != null) viewModel.sendIntent(UploadProfileImage(bytes))
        }
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            // This plain Back pops without setting any result.
            Text(text = "Back", modifier = Modifier.clickable { navigator.pop() })
            Text(text = "Profile picture")
            Text(text = state.welnetixUserProfileDto?.imageUrl.orEmpty())
            if (state.isLoading) CircularProgressIndicator()
            // An error shows only when the flag is set and a message exists.
            state.errorMessage?.takeIf { state.isError }?.let { Text(text = it) }
            Text(text = "Choose an image", modifier = Modifier.padding(vertical = 8.dp).clickable { picker.launch("image/*") })
            // Removal is offered only when the current picture url is non-empty.
            if (!state.welnetixUserProfileDto?.imageUrl.isNullOrEmpty()) {
                Text(text = "Remove picture", modifier = Modifier.padding(vertical = 8.dp).clickable { viewModel.sendIntent(RemoveProfileImage) })
            }
        }
    }
}
