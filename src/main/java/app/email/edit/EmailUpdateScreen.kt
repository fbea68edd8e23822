/*
 * Shows the email edit form and drives its flow. The screen gets EditEmailViewModel from Koin with
 * the starting address, renders that view model's state, and forwards field edits and save taps as
 * intents. When the view model sends its verification effect, the screen resets the shared screen
 * result and pushes VerifyEmailScreen. A launched effect waits on the provider for an
 * OpenCreatePasswordScreen result, then stores RotationOption with the entered address and pops.
 * The personal details screen then reads the new address from that result.
 */
package app.email.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.CollectEffects
import androidx.compose.runtime.LaunchedEffect
import app.analytics.ScreenResultProvider
import app.auth.OpenCreatePasswordScreen
import app.editresult.RotationOption
import kotlinx.coroutines.flow.first
import org.koin.compose.koinInject
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.welnetix.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Changing the account's email (from the personal details): the new address is saved, then its
 * verification code is asked for on [VerifyEmailScreen].
 */
class EmailUpdateScreen(val email: String = "") : Screen {

    @Composable
    override fun Content() {
        // Hands the screen's email to the view model's Koin definition as its parameter. The
        // default is the empty text.
        val viewModel = koinViewModel<EditEmailViewModel>(parameters = { parametersOf(email) })
        val state = viewModel.state.collectAsState().value
        // currentOrThrow fails when the screen is shown outside a Voyager Navigator.
        val navigator = LocalNavigator.currentOrThrow
        // VerifyEmailScreen leaves its verified effect as the screen result and pops back here; this
        // screen then closes too and hands the personal details the new address (RotationOption).
        val screenResultProvider = koinInject<ScreenResultProvider>()
        CollectEffects(viewModel) { effect ->
            when (effect) {
                is OpenUpdateEmailVerificationScreen -> {
                    // Replaces whatever result the provider held before VerifyEmailScreen opens,
                    // so the wait below is not met by that older value.
                    screenResultProvider.setResult(null)
                    navigator.push(VerifyEmailScreen(effect.email))
                }
            }
        }
        // Keyed on the provider, this runs once while the screen stays composed. first suspends
        // until a matching result arrives, so the result is set and the screen is popped a single
        // time.
        LaunchedEffect(screenResultProvider) {
            screenResultProvider.lastResult.first { it is OpenCreatePasswordScreen }
            // Reads the view model's state at the moment the result arrives, not the state
            // captured at composition, so the latest entered address is handed on.
            screenResultProvider.setResult(RotationOption(viewModel.state.value.enteredEmail))
            navigator.pop()
        }
        Column(modifier = Modifier.fillMaxSize()) {
            // Both parts read the system theme. The top bar sits above the form in one full-size
            // column.
            ScreenContent(navigator, isSystemInDarkTheme())
            // The !! fails on a null intent. The form only sends OnEmailValueChange and
            // ClickOnSave, which are never null.
            Content(isSystemInDarkTheme(), state) { intent -> viewModel.sendIntent(intent!!) }
        }
    }

    /** The compiled form's entry for the top bar (ComposeContentLambda kind 14). */
    fun ScreenContent(changed: Int, composer: Composer, navigator: Navigator, isDarkTheme: Boolean) =
        ScreenContent(navigator, isDarkTheme)

    /** The top bar: its back arrow leaves the screen. */
    @Composable
    fun ScreenContent(navigator: Navigator, isDarkTheme: Boolean) {
        // Pops only this screen and returns to whatever screen pushed it.
        Text("<", modifier = Modifier.padding(start = 18.dp, top = 40.dp).clickable { navigator.pop() })
        Text(stringResource(R.string.update_email), modifier = Modifier.padding(start = 18.dp))
    }

    /** The compiled form's entry for the form (ComposeLambdaDispatcher kind 18). */
    fun Content(isDarkTheme: Boolean, state: EditEmailScreenState, onIntent: (Any?) -> Any?, composer: Composer, changed: Int) =
        Content(isDarkTheme, state, onIntent)

    /** The email field and the save button. */
    @Composable
    fun Content(isDarkTheme: Boolean, state: EditEmailScreenState, onIntent: (Any?) -> Any?) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp)) {
            TextField(
                value = state.enteredEmail,
                onValueChange = { onIntent(OnEmailValueChange(it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.email)) },
                isError = state.isError,
            )
            if (state.isError) {
                // The state's own message is preferred. The generic email_incorrect text shows
                // when the error carries no message.
                Text(state.errorMessage ?: stringResource(R.string.email_incorrect))
            }
            if (state.isLoading) {
                // The spinner shows beside the form, and the save button stays enabled while
                // loading.
                CircularProgressIndicator()
            }
            // Sends the field's text as read from the state at this composition.
            Button(onClick = { onIntent(ClickOnSave(state.enteredEmail)) }, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
                Text(stringResource(R.string.save))
            }
        }
    }
}
