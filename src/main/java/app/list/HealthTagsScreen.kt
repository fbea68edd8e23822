/*
 * Shows a searchable list of health tags the user can select, with the chosen tags listed above
 * the full list. The screen builds a SupportViewModel seeded with the optional user profile and
 * renders its state. Every user action goes back to the view model as a UniversalIntent through
 * sendIntent. A separate effect watches the view model's intent flow. When a GoBackEditProfile
 * arrives, the effect hands it to the ScreenResultProvider and then pops the navigator.
 */
package app.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.auth.flow.EmptyState
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import app.components.ButtonUI
import app.ui.components.ListDivider as DividerF
import app.components.SearchField
import app.dto3.PeldaBexDto
import app.dto3.WelnetixUserProfileDto
import app.analytics.ScreenResultProvider
import app.theme.AppShapes
import app.ui.theme.ColorPalette
import app.theme.MaterialTypography
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.welnetix.R
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * userProfile may be null and is passed unchanged to the view model definition, so the view model
 * decides how a missing profile shapes the initial state.
 */
class HealthTagsScreen(
    val userProfile: WelnetixUserProfileDto? = null
) : Screen {

    @Composable
    override fun Content() {

        val navigator = LocalNavigator.currentOrThrow

        // parametersOf hands userProfile to the Koin definition of SupportViewModel as its
        // construction parameter.
        val viewModel = koinViewModel<SupportViewModel> {
            parametersOf(userProfile)
        }

        // collectAsState subscribes to the view model's state, so each new state value recomposes
        // Body with it.
        val state = viewModel.state.collectAsState().value

        val screenResultProvider = koinInject<ScreenResultProvider>()

        // enabled holds whether the system is in dark theme; everywhere below, true picks the Dark
        // palette colors and false the Light ones.
        val enabled = isSystemInDarkTheme()

        Body(
            state = state,
            enabled = enabled,
            onIntent = viewModel::sendIntent,
            navigator = navigator)

        // This runs on every recomposition, but the LaunchedEffect inside keeps a single collector
        // per view model instance.
        handleScreenResults(
            navigator = navigator,
            viewModel = viewModel,
            screenResultProvider = screenResultProvider)
   }

    @Composable
    fun handleScreenResults(
        navigator: Navigator,
        viewModel: SupportViewModel,
        screenResultProvider: ScreenResultProvider) {
        // The keys are the view model and a constant null, so collection restarts only if a
        // different view model is supplied, and it is cancelled when this screen leaves
        // composition.
        LaunchedEffect(viewModel, null) {
            // onEach stores each GoBackEditProfile as the screen result before collect pops the
            // screen, so the result is set before navigation changes; every other intent type is
            // filtered out and ignored here.
            viewModel.intentFlow.filterIsInstance<GoBackEditProfile>().onEach(screenResultProvider::setResult).collect {
                navigator.pop()
            }
        }
    }

    /**
     * Lays out the back arrow, search field and Save button in one row; apart from the back arrow,
     * these controls only emit intents and never change state or navigation themselves.
     */
    @Composable
    fun HeaderBar(
        state: SupportState,
        enabled: Boolean,
        navigator: Navigator,
        onIntent: (UniversalIntent) -> Unit
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 18.dp,
                    top = 46.dp,
                    end = 12.dp,
                    bottom = 12.dp,
                )
                .height(38.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Pops at once without involving the view model, so no GoBackEditProfile result is
            // stored when leaving this way.
            Image(
                painter = painterResource(R.drawable.ic_back_arrow),
                contentDescription = "Back",
                modifier = Modifier
                    .padding(end = 7.dp)
                    .size(24.dp)
                    .clickable { navigator.pop() }
            )

            // No value is passed in here; edits reach the view model only as TypeQuery intents,
            // and the keyboard's search action sends IntentSearch with state.query, the query held
            // in the current state.
            SearchField(
                modifier = Modifier
                    .weight(1f)
                    .height(38.dp)
                    .clip(AppShapes.extraLarge)
                    .border(
                        width = 1.dp,
                        color = if (enabled) ColorPalette.DarkBorder else ColorPalette.DarkDivider,
                        shape = AppShapes.extraLarge),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(
                    onSearch = {
                        onIntent(UniversalIntent.IntentSearch(state.query))
                    }),
                textStyle = MaterialTypography.body.copy(
                    color = MaterialTheme.colorScheme.primary),
                leadingIcon = null,
                placeholder = stringResource(R.string.search),
                placeholderStyle = MaterialTypography.body,
                placeholderColor = MaterialTheme.colorScheme.secondary,
                onValueChange = {
                    onIntent(UniversalIntent.TypeQuery(it))
                                },
                showClearButton = false,
                readOnly = false
            )

            // Clickable only while state.isSaveEnabled is true; a tap sends the current
            // selectedHealthTags in a Save intent and does not pop, since popping happens only
            // when a GoBackEditProfile appears on the intent flow.
            ButtonUI(
                text = "Save",
                style = MaterialTypography.button,
                height = 38.dp,
                outlined = true,
                backgroundColor = Color.Transparent,
                color = if (enabled) ColorPalette.DarkAccent else ColorPalette.LightAccent,
                textColor = if (enabled) ColorPalette.DarkAccent else ColorPalette.LightAccent,
                disabledBackgroundColor = Color.Transparent,
                modifier = Modifier
                    .padding(start = 4.dp),
                enabled = state.isSaveEnabled,
                onClick = {
                    onIntent(UniversalIntent.Save(state.selectedHealthTags))
                }
            )
        }
    }

    /**
     * Chooses one of three layouts from state: the empty placeholder, an error message, or the
     * selected tags followed by the full tag list.
     */
    @Composable
    fun Body(
        state: SupportState,
        enabled: Boolean,
        onIntent: (UniversalIntent) -> Unit,
        navigator: Navigator) {

        // The selected tags may take at most 40% of the screen height.
        val maxHeight = (LocalConfiguration.current.screenHeightDp * 0.4f).dp

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(if (enabled) ColorPalette.DarkBackground else ColorPalette.LightBackground)
        ) {

            HeaderBar(
                state = state,
                enabled = enabled,
                navigator = navigator,
                onIntent = onIntent)

            // isEmpty is checked first, so an empty state hides any error message.
            if(state.isEmpty) {
                Spacer(
                    modifier = Modifier
                        .height(20.dp))
                EmptyState()
            } else {
                when {
                    // The error text shows only when isError is true and the message is non-empty;
                    // an error with a null or empty message falls through to the normal list.
                    state.isError && state.errorMessage?.isNotEmpty() == true -> {
                        Text(
                            text = state.errorMessage,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(18.dp),
                            color = MaterialTheme.colorScheme.secondary,
                            style = MaterialTypography.bodyMedium)
                    }
                    else -> {
                        // The selected-tags block and its divider are drawn only when at least one
                        // tag is selected.
                        if (state.selectedHealthTags.isNotEmpty()) {
                            // heightIn caps this box at maxHeight; for example, a screen 800 dp
                            // tall gives 320 dp, and a longer selection scrolls inside its own
                            // LazyColumn.
                            BoxWithConstraints(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(max = maxHeight)
                                    .padding(bottom = 3.dp)
                            ) {
                                LazyColumn {
                                    items(state.selectedHealthTags) { peldaBexDto ->
                                        Text(
                                            text = peldaBexDto.name.orEmpty(),
                                            modifier = Modifier
                                                .padding(horizontal = 12.dp, vertical = 8.dp)
                                                .clickable {
                                                    // Selected is always false here, so tapping a tag in
                                                    // this block asks the view model to remove it from
                                                    // the selection.
                                                    onIntent(UniversalIntent.TogglePeldaBex(peldaBexDto, false))
                                                },
                                            color = if (enabled) ColorPalette.DarkAccent else ColorPalette.LightAccent,
                                            style = MaterialTypography.bodySemiBold)
                                    }
                                }
                            }
                            DividerF(
                                Modifier.fillMaxWidth(),
                                1.dp,
                                if (enabled) ColorPalette.DarkDivider else ColorPalette.LightDivider)
                        }
                        Spacer(modifier = Modifier
                            .fillMaxWidth()
                            .height(20.dp))
                        // The full list follows below the selection block and also shows selected
                        // tags, marked with a check.
                        SupportList(
                            state = state,
                            enabled = enabled,
                            onIntent = onIntent)
                    }
                }
            }
        }
    }

    /**
     * Renders one chip per entry of state.healthTags; each chip reports its toggle as a
     * TogglePeldaBex intent carrying that tag and the requested selection.
     */
    @Composable
    fun SupportList(
        state: SupportState,
        enabled: Boolean,
        onIntent: (UniversalIntent) -> Unit
    ) {
        LazyColumn {
            // checked is an in lookup that compares with equals, so a tag shows as selected only
            // if an equal object is in selectedHealthTags, and each row scans that list.
            items(state.healthTags) { peldaBexDto ->
                PeldaBexChip(
                    enabled = enabled,
                    peldaBexDto = peldaBexDto,
                    checked = peldaBexDto in state.selectedHealthTags,
                    onSelect = { selected ->
                        onIntent(UniversalIntent.TogglePeldaBex(peldaBexDto, selected))
                    })
            }
        }
    }

    /**
     * Holds no state of its own: checked comes from the caller and a tap reports the opposite
     * value through onSelect, so the check mark changes only after the caller's state changes.
     */
    @Composable
    fun PeldaBexChip(
        enabled: Boolean,
        peldaBexDto: PeldaBexDto,
        checked: Boolean,
        onSelect: (Boolean) -> Unit
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The whole row is the click target, and defaultMinSize keeps it at least 24 dp tall
            // even when no name text is drawn.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSelect(!checked) }
                    .padding(horizontal = 12.dp, vertical = 12.dp)
                    .defaultMinSize(minHeight = 24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null name draws no text, so such a row is blank apart from the check mark when
                // selected.
                peldaBexDto.name?.let {
                    Text(
                        text = it,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.primary,
                        style = if (checked) MaterialTypography.bodySemiBold else MaterialTypography.body
                    )
                }
                if (checked) {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = "Selected",
                        tint = if (enabled) ColorPalette.DarkAccent else ColorPalette.LightAccent
                    )
                }
            }
            // Each chip ends with its own divider, inset 12 dp on both sides to line up with the
            // row's padding.
            val color = if (enabled) ColorPalette.DarkDivider else ColorPalette.LightDivider
            DividerF(
                Modifier.padding(horizontal = 12.dp),
                1.dp,
                color)
        }
    }
}
