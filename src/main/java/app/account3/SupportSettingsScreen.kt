/*
 * Voyager screen that draws the settings page with Compose. The Content() entry gets the navigator
 * and an AccountViewModel, collects its state, starts the navigation-event collector, then hands
 * state and sendIntent to the stateless Content overload. That overload draws a header with a back
 * button and centred title, delegates the body to MainSettingsViews, and adds an error banner
 * while a message is present. User actions leave as SettingsEvent values, and navigation requests
 * return as NavigationEvent values handled in SideEffects.
 */
package app.account3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.mainsettings.MainSettingsViews
import app.ui.CollectEffects as CollectNavigationEvents
import app.ui.theme.ColorPalette
import androidx.compose.foundation.isSystemInDarkTheme as isDarkTheme
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.welnetix.R
import com.welnetix.ui.theme.LocalAppColors
import com.welnetix.ui.theme.TypeScale
import org.koin.androidx.compose.koinViewModel

class SupportSettingsScreen : Screen {
    @Composable
    override fun Content() {
        // currentOrThrow throws if the screen is composed outside a Voyager Navigator instead of
        // yielding null.
        val navigator = LocalNavigator.currentOrThrow
        // koinViewModel ties the instance to the current ViewModelStoreOwner, so recompositions
        // reuse one view model rather than creating new ones.
        val viewModel: AccountViewModel = koinViewModel()
        // Collects the state flow, so the screen recomposes whenever the view model emits a new
        // state.
        val state = viewModel.state.collectAsState().value
        // Runs in the same composition as the layout, so navigation handling and rendering share
        // the one view model.
        SideEffects(navigator, viewModel)
        // Passing the bound reference viewModel::sendIntent means the stateless overload sees only
        // state and a callback, never the view model itself.
        Content(state = state, onIntent = viewModel::sendIntent, navigator = navigator)
    }

    /** The compiled form's entry with its navigator and view model (RouteLambda's last kind). */
    fun Content(navigator: Navigator, viewModel: AccountViewModel, composer: Composer, changed: Int) {
        val state = viewModel.state.collectAsState().value
        SideEffects(navigator, viewModel)
        Content(state = state, onIntent = viewModel::sendIntent, navigator = navigator)
    }

    @Composable
    fun SideEffects(navigator: Navigator, viewModel: AccountViewModel) {
        // Read during composition and handed to the event handler together with the navigator.
        val context = LocalContext.current
        // Each collected event is cast to NavigationEvent and dispatched with the navigator and
        // context.
        CollectNavigationEvents(viewModel, null) { event ->
            handleSideEffect(event as NavigationEvent, navigator as Z2.a_2, context)
        }
    }

    @Composable
    fun Content(state: MainSettingsState, onIntent: (SettingsEvent) -> Unit, navigator: Navigator) {
        // Read once per composition and reused for the background, the back icon tint and the
        // body, so all three switch together when the system theme changes.
        val isDark = isDarkTheme()

        Column(
            Modifier
                .fillMaxSize()
                .background(
                    if (isDark) ColorPalette.surfaceDark else ColorPalette.surface,
                    shape = RectangleShape
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header row with a 40dp top inset, 18dp side insets and a fixed 48dp height.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 18.dp, top = 40.dp, end = 18.dp, bottom = 0.dp)
                    .height(48.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // size(80.dp) asks for an 80dp square, but the row's 48dp height caps it, so the
                // icon area is 80dp wide by at most 48dp tall.
                Image(
                    painter = painterResource(id = R.drawable.ic_setting_screen_back_button),
                    contentDescription = "Back",
                    modifier = Modifier
                        .size(80.dp)
                        .clickable(onClick = { navigator.pop() }),
                    colorFilter = ColorFilter.tint(if (isDark) ColorPalette.iconDark else ColorPalette.surfaceDark)
                )
                // weight(1f) gives the title all the width left after the two 80dp side items, and
                // TextAlign.Center centres the text within that span.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.setting_title),
                    color = LocalAppColors.current.primaryText,
                    textAlign = TextAlign.Center,
                    style = TypeScale.title
                )
                // Matches the back icon's 80dp width so the weighted title sits at the row's true
                // centre; changing one width without the other shifts the title.
                Spacer(modifier = Modifier.width(80.dp))
            }

            // The body gets the same theme flag, callback and state, so its taps reach the view
            // model through the same sendIntent path.
            MainSettingsViews.MainSettingsContent(isDark, onIntent, state)
        }

        // The banner depends only on errorMessage: a state with isError=true and errorMessage=null
        // shows nothing.
        state.errorMessage?.let { message ->
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // remember(onIntent) keeps one dismiss lambda until onIntent changes. Dismissing
                // sends ClearError, and align(BottomCenter) overrides the Box's TopStart default.
                ErrorBanner(
                    message = message,
                    onDismiss = remember(onIntent) { { onIntent(ClearError) } },
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
            }
        }
    }
}
