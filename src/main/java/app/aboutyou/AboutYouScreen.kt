package app.aboutyou

import androidx.compose.runtime.Composer
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics.ScreenResultProvider
import app.ipc.IpcEffect
import app.aboutyou.AboutYouState
import app.ui.theme.ColorPalette
import com.welnetix.ui.theme.TypeScale
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.welnetix.R
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * iAm is passed unchanged to the view model as its only Koin parameter, so it sets which options
 * start out checked.
 */
class AboutYouScreen(val iAm: String = "") : Screen {

    @Composable
    override fun Content() {
        // currentOrThrow throws if this screen is composed outside a Voyager Navigator, so it must
        // be pushed onto one.
        val navigator = LocalNavigator.currentOrThrow
        // parametersOf(iAm) hands the screen's iAm string to the view model's Koin definition.
        val viewModel = koinViewModel<AboutYouViewModel> { parametersOf(iAm) }
        // collectAsState subscribes to the state flow, so each new state recomposes the content
        // below with fresh options and a fresh loading flag.
        val state by viewModel.state.collectAsState()
        val isDarkTheme = isSystemInDarkTheme()
        // This is the provider that HandleScreenResults writes the screen's result into before the
        // screen closes.
        val screenResultProvider = koinInject<ScreenResultProvider>()

        // onEvent is a reference to sendIntent, so every tap below reaches the view model as an
        // intent with no extra wrapping.
        AboutYouContent(
            navigator = navigator,
            state = state,
            onEvent = viewModel::sendIntent,
            isDarkTheme = isDarkTheme
        )

        HandleScreenResults(
            navigator = navigator,
            viewModel = viewModel,
            screenResultProvider = screenResultProvider
        )
    }

    /**
     * The back image sits on the left, the title in the middle and a spacer on the right. Tapping
     * the image only pops the navigator, so leaving this way sets no screen result and saves
     * nothing.
     */
    @Composable
    fun SpAboutYouTopBar(
        navigator: Navigator,
        isDarkTheme: Boolean
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 18.dp, end = 18.dp, top = 40.dp, bottom = 8.dp)
                .defaultMinSize(minHeight = 43.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The whole 80dp image is the tap target; its tint follows the theme, using secondary
            // on dark and primary on light.
            Image(
                painter = painterResource(R.drawable.ic_setting_screen_back_button),
                contentDescription = "Back Press",
                modifier = Modifier
                    .size(80.dp)
                    .clickable { navigator.pop() },
                colorFilter = ColorFilter.tint(if (isDarkTheme) ColorPalette.secondary else ColorPalette.primary)
            )
            // weight(1f) gives the title all the width left over after the two 80dp slots, and
            // wrapContentSize centres the text within that space.
            Text(
                text = "About You",
                modifier = Modifier
                    .weight(1f)
                    .wrapContentSize(Alignment.Center),
                style = TypeScale.headline,
                color = if (isDarkTheme) ColorPalette.textOnDark else ColorPalette.primary
            )
            // Same width as the back button so the title stays centred
            Spacer(modifier = Modifier.width(80.dp))
        }
    }

    /**
     * Everything drawn here comes from state, and every user action leaves only through onEvent,
     * so the view model alone decides how a tap changes the selection.
     */
    @Composable
    fun AboutYouContent(
        navigator: Navigator,
        state: AboutYouState,
        onEvent: (AboutYouIntent) -> Unit,
        isDarkTheme: Boolean
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(if (isDarkTheme) ColorPalette.primary else ColorPalette.background)
        ) {
            SpAboutYouTopBar(navigator = navigator, isDarkTheme = isDarkTheme)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp)
            ) {
                // Each checkbox shows the matching flag from state and, when tapped, sends
                // SelectIamTypeIntent with that option's name. Whether options can be combined, or
                // clear ally, is left to the view model. The first checkbox has 18dp of top
                // padding and the others 12dp.
                val options = state.iAmOptions
                SpIAmCheckbox(
                    label = stringResource(R.string.neurodivergent),
                    checked = options.neurodivergent,
                    topPadding = 18.dp
                ) { onEvent(SelectIamTypeIntent(IamOptionName.NEURODIVERGENT)) }
                SpIAmCheckbox(
                    label = stringResource(R.string.chronically_ill),
                    checked = options.chronicallyIll,
                    topPadding = 12.dp
                ) { onEvent(SelectIamTypeIntent(IamOptionName.CHRONICALLY_ILL)) }
                SpIAmCheckbox(
                    label = stringResource(R.string.disabled),
                    checked = options.disabled,
                    topPadding = 12.dp
                ) { onEvent(SelectIamTypeIntent(IamOptionName.DISABLED)) }
                // The whole full-width row is clickable, so a tap anywhere on it sends
                // SelectAllyIntent, not only a tap on the label or the check mark.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp, bottom = 18.dp)
                        .clickable { onEvent(SelectAllyIntent) },
                    horizontalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = stringResource(R.string.i_m_an_ally),
                        modifier = Modifier
                            .padding(end = 6.dp)
                            .align(Alignment.CenterVertically),
                        style = TypeScale.body,
                        color = if (isDarkTheme) ColorPalette.textOnDark else ColorPalette.allyText
                    )
                    // The check mark is the only visual sign of the ally choice; with ally
                    // false nothing takes its place.
                    if (options.ally) {
                        Image(
                            painter = painterResource(R.drawable.ic_check_ally),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.CenterVertically),
                            colorFilter = ColorFilter.tint(
                                if (isDarkTheme) ColorPalette.textOnDark else ColorPalette.allyText
                            )
                        )
                    }
                }
                Spacer(modifier = Modifier.height(24.dp))
                // Save shows a loading state while state.isLoading is true. The ClickSaveIntent it
                // sends carries no data, so the view model must save from the selection it already
                // holds.
                SpSaveChangesButton(
                    text = "Save",
                    backgroundColor = MaterialTheme.colorScheme.primary,
                    textColor = if (isDarkTheme) ColorPalette.textOnDark else ColorPalette.buttonText,
                    disabledBackgroundColor = MaterialTheme.colorScheme.onPrimary,
                    disabledTextColor = MaterialTheme.colorScheme.onPrimary,
                    borderColor = Color.Blue,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, end = 0.dp, bottom = 24.dp),
                    isLoading = state.isLoading,
                    onClick = { onEvent(ClickSaveIntent) }
                )
            }
        }
    }

    /**
     * Listens for effects from the view model and closes the screen after each one.
     */
    @Composable
    fun HandleScreenResults(
        navigator: Navigator,
        viewModel: AboutYouViewModel,
        screenResultProvider: ScreenResultProvider
    ) {
        // For a GoBack whose setIAMOnlyDto is not null, that DTO becomes the result. For any other
        // effect, or a GoBack with a null DTO, the effect object itself is stored.
        IpcEffect(viewModel, null) { effect ->
            screenResultProvider.setResult((effect as? GoBack)?.setIAMOnlyDto ?: effect)
            // Popping after setResult means the result is already stored when the previous screen
            // comes back.
            navigator.pop()
        }
    }


    /** The compiled form's top bar (ComposeContentLambda kind 9). */
    fun ScreenContent(changed: Int, composer: Composer, navigator: Navigator, isDarkTheme: Boolean) =
        SpAboutYouTopBar(navigator, isDarkTheme)
}
