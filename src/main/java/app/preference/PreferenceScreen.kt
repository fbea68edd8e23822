/*
 * Voyager screen for choosing preferences. It gets the view model from Koin, observes its state,
 * and splits the work in two: an effect listener that navigates, and a bottom sheet that renders
 * the body. User actions go from the body back to the view model through sendIntent. Navigation
 * leaves only through effects.
 */
package app.preference

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.chat.ChatBottomSheet
import app.chat.ChatBottomSheetType
import app.imagepicker.events.AddProfilePictureScreen
import app.ui.CollectEffects
import app.ui.shouldShowBack
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.koin.androidx.compose.koinViewModel

internal class PreferenceScreen : Screen {
    @Composable
    override fun Content() {
        // koinViewModel ties the instance to the current owner, so recompositions reuse the same
        // view model.
        val viewModel = koinViewModel<PreferenceViewModel>()
        val state by viewModel.state.collectAsState()
        // currentOrThrow fails if no Navigator is provided higher in the tree.
        val navigator = LocalNavigator.currentOrThrow

        ProfileContent(viewModel, navigator)

        // Passing viewModel::sendIntent means the body sees only the state and a callback, never
        // the view model.
        VerifyCodeContent(state, viewModel::sendIntent, navigator)
    }

    /** The compiled form's entry with its view model and navigator (RouteLambda kind 8). */
    fun Content(viewModel: PreferenceViewModel, navigator: Navigator, composer: Composer, changed: Int) {
        val state by viewModel.state.collectAsState()
        ProfileContent(viewModel, navigator)
        VerifyCodeContent(state, viewModel::sendIntent, navigator)
    }

    @Composable
    fun ProfileContent(
        viewModel: PreferenceViewModel,
        navigator: Navigator
    ) {
        // Collects the effects the view model sends; only OpenAddProfilePictureScreen is acted on,
        // and any other effect is dropped.
        CollectEffects(viewModel) { effect ->
            if (effect == OpenAddProfilePictureScreen) {
                // push keeps this screen on the stack, so going back returns here.
                navigator.push(AddProfilePictureScreen())
            }
        }
    }

    @Composable
    fun VerifyCodeContent(
        state: ChoosePreferenceState,
        handleIntent: (PreferenceIntent) -> Unit,
        navigator: Navigator
    ) {
        // Evaluated outside the sheet's content lambda and passed down as a plain value.
        val showBack = shouldShowBack()
        // The body is drawn inside a ChatBottomSheet of type VERIFY_CODE.
        ChatBottomSheet(
            type = ChatBottomSheetType.VERIFY_CODE
        ) {
            // The body gets the navigator, the current state and the intent callback.
            VerifyCodeScreenBody(
                navigator = navigator,
                state = state,
                handleIntent = handleIntent,
                shouldShowBack = showBack
            )
        }
    }
}
