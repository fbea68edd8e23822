/*
 * Draws the guidelines step. The outer Content gets SafePlaceViewModel from Koin and the navigator
 * from Voyager. The middle Content reads the state and handles the view model's effects.
 * StateContent draws the guideline text, the acceptance row, the errors, the progress indicator
 * and the button from SafePlaceState alone. Both taps go out as GuidelineAction intents, and the
 * screen leaves for HomeScreen only when the view model emits OpenHomeScreen.
 */
package app.guidelines

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.compose.CheckState
import app.home.HomeScreen
import app.ui.CollectEffects
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.welnetix.R
import org.koin.androidx.compose.koinViewModel

/**
 * The last onboarding step: the community guidelines (SafePlaceGuideline), a box to accept them
 * and the button that enters the app.
 */
class GuidelinesScreen : Screen {

    @Composable
    override fun Content() {
        val viewModel: SafePlaceViewModel = koinViewModel()
        // currentOrThrow throws if no Voyager navigator encloses the screen.
        Content(viewModel, LocalNavigator.currentOrThrow)
    }

    /** The compiled form's entry with its view model and navigator (RouteLambda kind 12). */
    fun Content(viewModel: SafePlaceViewModel, navigator: Navigator, composer: Composer, changed: Int) =
        Content(viewModel, navigator)

    @Composable
    fun Content(viewModel: SafePlaceViewModel, navigator: Navigator) {
        val state = viewModel.state.collectAsState().value
        CollectEffects(viewModel) { effect ->
            when (effect) {
                // replaceAll clears the onboarding back stack, so pressing back on the home screen
                // does not return here.
                OpenHomeScreen -> navigator.replaceAll(HomeScreen())
            }
        }
        // The !! holds because StateContent only ever sends GuidelineAction values.
        StateContent(state) { intent -> viewModel.sendIntent(intent!!) }
    }

    /** The compiled form's entry with the state and the view model's sendIntent (RouteLambda kind 11). */
    fun StateContent(state: SafePlaceState, onIntent: (Any?) -> Any?, composer: Composer, changed: Int) =
        StateContent(state, onIntent)

    @Composable
    fun StateContent(state: SafePlaceState, onIntent: (Any?) -> Any?) {
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // SafePlaceGuideline returns a content block that is then run inside this column, with
            // the theme chosen by the system dark setting.
            SafePlaceGuideline(isSystemInDarkTheme())(this)
            // The whole row is clickable, so tapping the label toggles acceptance just as the
            // checkbox does.
            Row(modifier = Modifier.padding(horizontal = 24.dp).clickable { onIntent(GuidelineAction.AcceptGuidelines) }) {
                // Only CHECKED draws a tick. ERROR shows the box unticked, together with the
                // warning below.
                Checkbox(
                    checked = state.communityGuidelineStatus == CheckState.CHECKED,
                    onCheckedChange = { onIntent(GuidelineAction.AcceptGuidelines) },
                )
                Text(stringResource(R.string.i_accept_the_guidelines))
            }
            if (state.communityGuidelineStatus == CheckState.ERROR) {
                Text(stringResource(R.string.accept_the_guidelines_first), modifier = Modifier.padding(horizontal = 24.dp))
            }
            // A null guideline error draws nothing.
            state.guidelineError?.let { Text(it, modifier = Modifier.padding(horizontal = 24.dp)) }
            if (state.showLoading) {
                CircularProgressIndicator()
            }
            // The button is disabled while loading, so a second tap cannot submit again during the
            // request.
            Button(
                onClick = { onIntent(GuidelineAction.ClickLetsGo) },
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                enabled = !state.showLoading,
            ) {
                Text(stringResource(R.string.lets_go))
            }
        }
    }
}
