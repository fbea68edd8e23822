/*
 * Edits the user's bio on a Voyager screen backed by SetUserBioViewModel. The text field keeps its
 * own value seeded from userBio and mirrors each edit to the store as OnUserBioChange. Save hides
 * the keyboard and sends ClickOnSave with the field's current text. The store's state drives only
 * the error line and the button's loading flag. Effects come back through CollectEffects and go to
 * SaveUserBioHandler.
 */
package app.profile.bio

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.analytics.ScreenResultProvider
import app.theme.AppShapes
import app.theme.Black
import app.theme.BodyText
import app.theme.DarkBorder
import app.theme.DarkButtonColor
import app.theme.DarkError
import app.theme.LightBackground
import app.theme.LightBorder
import app.theme.LightButtonColor
import app.theme.LightError
import app.theme.White
import app.ui.CollectEffects
import app.ui.components.AppButton
import app.ui.components.ErrorText
import app.ui.components.TopBar
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Voyager screen for editing the profile's bio (SetUserBioViewModel). userBio seeds the text field;
 * Save sends the field's text, and once the server took it the screen goes back with the bio as
 * its result (SaveUserBioHandler).
 */
class BioScreen(
    val userBio: String = ""
) : Screen {

    @Composable
    override fun Content() {
        // currentOrThrow means the screen must be shown inside a Voyager Navigator or composition
        // throws.
        val navigator = LocalNavigator.currentOrThrow
        // The store comes from Koin, and collecting its state as Compose state recomposes the
        // content on every new state.
        val viewModel = koinViewModel<SetUserBioViewModel>()
        val state by viewModel.state.collectAsState()
        val isDark = isSystemInDarkTheme()
        val screenResultProvider = koinInject<ScreenResultProvider>()
        // sendIntent is passed as a method reference, so every event the content raises goes
        // straight to the store.
        RenderContent(navigator, state, intent = viewModel::sendIntent, isDark)

        // GoBack is the only effect: the handler stores the bio as the screen's result, then pops.
        val handler = remember(navigator) { SaveUserBioHandler(screenResultProvider, navigator) }
        // Effects other than UserBioAction are ignored.
        CollectEffects(viewModel, null) { effect ->
            if (effect is UserBioAction) handler.handle(effect)
        }
    }

    @Composable
    private fun RenderContent(
        navigator: Navigator,
        state: UserBioState,
        intent: (ProfileEvent) -> Unit,
        isDarkTheme: Boolean
    ) {
        // This may be null when no software keyboard controller is available, in which case Save
        // simply skips hiding the keyboard.
        val keyboardController = LocalSoftwareKeyboardController.current
        // The field's own text, seeded once with the bio passed in; each edit is mirrored to the
        // view model.
        val bioState = remember { mutableStateOf(TextFieldValue(userBio)) }

        // The background follows the theme flag passed in, not MaterialTheme.
        Column(
            modifier = Modifier.fillMaxSize()
                .background(if (isDarkTheme) Black else LightBackground)
        ) {
            // The top bar gets the same navigator, so its back action pops this screen without a
            // result.
            TopBar(isDarkTheme, navigator, "Bio")

            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 18.dp)
            ) {
                Text(
                    text = "Bio",
                    modifier = Modifier.padding(vertical = 3.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = BodyText,
                )
                // Only bioState's text is handed to the field, so the field keeps its own cursor,
                // and bioState just holds the latest text for Save.
                BasicTextField(
                    value = bioState.value.text,
                    onValueChange = {
                        bioState.value = TextFieldValue(it)
                        intent(OnUserBioChange(it))
                    },
                    modifier = Modifier.fillMaxWidth()
                        .height(120.dp)
                        .background(if (isDarkTheme) Black else White)
                        .clip(AppShapes.medium)
                        .border(1.dp, if (isDarkTheme) DarkBorder else LightBorder, AppShapes.medium)
                        .padding(12.dp),
                    textStyle = BodyText.copy(color = MaterialTheme.colorScheme.primary),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    cursorBrush = SolidColor(if (isDarkTheme) White else Black)
                )

                // The state starts flagged as an error; only a message from a failed save is shown.
                val errorMessage = state.errorMessage
                // The error line needs both the flag and a message, so a flag without a message
                // shows nothing.
                if (state.isError && errorMessage != null) {
                    ErrorText(
                        text = errorMessage,
                        color = if (isDarkTheme) DarkError else LightError,
                        modifier = Modifier.padding(top = 6.dp)
                    )
                }
                // Save sends whatever the field holds, empty text included. Nothing here checks
                // length or blankness; isLoading is the only state the button reads.
                AppButton(
                    text = "Save",
                    containerColor = MaterialTheme.colorScheme.primary,
                    disabledContainerColor = if (isDarkTheme) DarkButtonColor else LightButtonColor,
                    contentColor = MaterialTheme.colorScheme.onPrimary,
                    disabledContentColor = MaterialTheme.colorScheme.onPrimary,
                    borderColor = Color.Transparent,
                    modifier = Modifier.fillMaxWidth()
                        .padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 24.dp),
                    isLoading = state.isLoading,
                    onClick = {
                        keyboardController?.hide()
                        intent(ClickOnSave(bioState.value.text))
                    }
                )
            }
        }
    }
}
