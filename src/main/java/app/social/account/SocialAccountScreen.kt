/*
 * Renders a form for editing the username of one social account and hands the saved result back to
 * the previous screen. Content gets the view model and the result provider from Koin, draws the
 * form through RenderContent and listens for effects through HandleScreenResults. Typing updates a
 * local text state and is mirrored to the view model as OnUserNameChange, and Save sends
 * ClickOnSave with that local text. When the view model answers with GoBack, its dto is stored in
 * ScreenResultProvider and the screen is popped.
 */
package app.social.account

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.social.account.NavigationResultEffect
import app.ui.CollectEffects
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
import app.ui.components.AppButton
import app.ui.components.ErrorText
import app.ui.components.TopBar
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.welnetix.R
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * social names the account being edited and is passed to TopBar and ClickOnSave; username seeds
 * the field and defaults to empty text.
 */
class SocialAccountScreen(
    val social: String,
    val username: String = ""
) : Screen {

    @Composable
    override fun Content() {
        // currentOrThrow throws if this screen is composed outside a Voyager Navigator.
        val navigator = LocalNavigator.currentOrThrow
        val viewModel = koinViewModel<SocialAccountViewModel>()
        // Delegated state: each new SocialState from the view model recomposes the parts of this
        // function that read it.
        val state by viewModel.state.collectAsState()
        val isDark = isSystemInDarkTheme()
        val screenResultProvider = koinInject<ScreenResultProvider>()
        // The view model's sendIntent is passed as a function reference, so RenderContent can
        // raise UiEvents without holding the view model.
        RenderContent(
            navigator, state,
            intent = viewModel::sendIntent,
            isDark
        )

        // GoBack effects are turned into navigation here, apart from the drawing code.
        HandleScreenResults(
            navigator = navigator,
            viewModel = viewModel,
            screenResultProvider = screenResultProvider
        )

    }
    @Composable
    private fun RenderContent(
        navigator: Navigator,
        state: SocialState,
        intent: (UiEvent) -> Unit,
        isDarkTheme: Boolean
    ) {
        // This may be null when no software keyboard controller is available, hence the safe call
        // in the Save handler.
        val keyboardController = LocalSoftwareKeyboardController.current
        // Local copy of the field text, remembered so typing survives recomposition. Each edit is
        // mirrored to the view model; Save sends this local text.
        val userNameState = remember {
            // This is seeded once from the username constructor argument; remember has no keys, so
            // the seed is not reapplied on recomposition.
            mutableStateOf(TextFieldValue(username))
        }

        Column(
            modifier = Modifier.fillMaxSize()
                .background(if (isDarkTheme) Black else LightBackground)
        ) {
            TopBar(isDarkTheme, navigator, social)

            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 18.dp)
            ) {
                Text(
                    text = "Username",
                    modifier = Modifier.padding(vertical = 3.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = BodyText,
                )

                // A fixed 54 dp row holds the input, with a 1 dp border in the medium app shape
                // whose colour follows the theme.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .height(54.dp)
                        .background(if (isDarkTheme) Black else White)
                        .clip(AppShapes.medium)
                        .border(1.dp, if (isDarkTheme) DarkBorder else LightBorder, AppShapes.medium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "",
                        modifier = Modifier.padding(start = 18.dp),
                        color = MaterialTheme.colorScheme.primary,
                        style = BodyText,
                    )
                    // The field shows userNameState, which Save also sends. Every change goes
                    // through onValueChange, which updates both it and the view model.
                    BasicTextField(
                        value = userNameState.value.text,
                        onValueChange = {
                            userNameState.value = TextFieldValue(it)
                            intent(OnUserNameChange(it))
                        },
                        modifier = Modifier.weight(1f)
                            .padding(start = 6.dp),
                        textStyle = BodyText.copy(color = MaterialTheme.colorScheme.primary),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        singleLine = true,
                        cursorBrush = SolidColor(if (isDarkTheme) White else Black)
                    )
                }

                // The view model sets isError when the save flow fails; with no errorMessage, the
                // fallback string resource is shown instead.
                if (state.isError) {
                    ErrorText(
                        text = state.errorMessage ?: stringResource(R.string.email_incorrect),
                        color = if (isDarkTheme) DarkError else LightError,
                        modifier = Modifier.padding(top = 6.dp)
                    )
                }
                // The loading state shows while isLoading is true, which brackets the save
                // request. A click first hides the keyboard, then sends ClickOnSave with the local
                // field text rather than the userName kept in SocialState, so what is saved is
                // exactly what the field shows.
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
                        intent(
                            ClickOnSave(social,
                                userNameState.value.text)
                        )
                    }
                )
            }
        }
    }

    /**
     * Reacts to one-shot effects from the view model; GoBack is the only effect type matched, and
     * the when statement does nothing for any other effect.
     */
    @Composable
    private fun HandleScreenResults(
        navigator: Navigator,
        viewModel: SocialAccountViewModel,
        screenResultProvider: ScreenResultProvider
    ) {
        CollectEffects(viewModel, null) { effect ->
            when (effect) {
                is GoBack -> {
                    // socialDto may be null; it is stored before pop() so the result is already
                    // set when this screen leaves the stack.
                    screenResultProvider.setResult(effect.socialDto)
                    navigator.pop()
                }
            }
        }
    }
}
