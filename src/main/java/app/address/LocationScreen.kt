/*
 * Draws the home location screen with Voyager and Compose: a header with a back button, a city
 * search field, an error line, a Save button and a suggestion pane laid over the lower part.
 * Content gets the navigator, the Koin view model, its collected state and the system dark-theme
 * flag, then passes them to content and starts observeResults. User actions leave the screen only
 * as intents through intentAdapter, and the screen redraws from the state the view model sends
 * back. The typed text is held twice, locally for the field and in state.searchQuery, so both
 * copies must change together.
 */
package app.address

import androidx.compose.runtime.Composer
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.welnetix.R

import app.ui.components.ErrorText

import kotlinx.coroutines.Job

import app.analytics.ScreenResultProvider

import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

import app.compose.theme.AppColors
import app.theme.AppDimens
import theme.AppTypeface

import app.ui.components.AppButton as PrimalButton
import app.address.HomeAddressState as ListState
import app.address.AddressEvent as Intent
import app.address.OnSearchTextChange as UpdateQueryAction

class LocationScreen : Screen {
    /**
     * Builds the body from the given state. isDataVisible picks the dark palette when true and the
     * light palette otherwise, and every colour choice below follows it.
     */
    @Composable
    fun content(
        navigator: Navigator,
        state: ListState,
        intentAdapter: (Intent) -> Job,
        isDataVisible: Boolean
    ) {
        // This can be null when no software keyboard controller is available, which is why the
        // Save handler uses a safe call.
        val keyboardController = LocalSoftwareKeyboardController.current
        // Local copy of the typed text. remember keeps it across recompositions, and it starts
        // empty. The view model's searchQuery is fed from it through UpdateQueryAction.
        var searchQueryState by remember { mutableStateOf(TextFieldValue("")) }

        Column(
            Modifier
                .fillMaxSize()
                .background(
                    if (isDataVisible) AppColors.dark else AppColors.lightBackground
                )
        ) {
            header(navigator, isDataVisible)
            Box(
                Modifier
                    .fillMaxSize()
                    .padding(start = 18.dp, top = 4.dp, end = 18.dp)
            ) {
                Column {
                    Text(
                        "Which city do you live in?",
                        Modifier.padding(vertical = 3.dp),
                        color = MaterialTheme.colorScheme.primary,
                        style = AppTypeface.Paragraph_Body2_Regular
                    )
                    // The field row is 54dp high. clip and border share the medium shape, so the
                    // outline follows the rounded corners.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .height(54.dp)
                            .background(
                                if (isDataVisible) AppColors.dark else AppColors.light
                            )
                            .clip(AppDimens.shapes.medium)
                            .border(
                                1.dp,
                                if (isDataVisible) AppColors.darkBorder else AppColors.lightBorder,
                                AppDimens.shapes.medium
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Uses the String overload and rebuilds a TextFieldValue from each new
                        // string the field reports.
                        BasicTextField(
                            searchQueryState.text,
                            { value ->
                                searchQueryState = TextFieldValue(value)
                                // Every edit is also sent to the view model. The returned Job is
                                // not awaited, so the state update may arrive after this
                                // recomposition.
                                intentAdapter(UpdateQueryAction(value))
                            },
                            Modifier
                                .weight(1f)
                                .padding(start = 12.dp),
                            textStyle = AppTypeface.Paragraph_Body2_Regular.copy(color = MaterialTheme.colorScheme.primary),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                            singleLine = true,
                            cursorBrush = SolidColor(if (isDataVisible) AppColors.light else AppColors.dark)
                        )
                        // The icon follows state.searchQuery, not the local text. It switches to
                        // the close icon only once the view model has stored a non-empty query.
                        when {
                            state.searchQuery.isNotEmpty() -> {
                                Image(
                                    painterResource(R.drawable.ic_close),
                                    "Search",
                                    Modifier
                                        .padding(start = 12.dp, end = 9.dp)
                                        .clickable {
                                            // Both copies are cleared. Clearing only the local
                                            // text would leave state.searchQuery set, so the close
                                            // icon and the suggestion pane would stay visible.
                                            searchQueryState = TextFieldValue("")
                                            intentAdapter(UpdateQueryAction(""))
                                        },
                                    colorFilter = ColorFilter.tint(if (isDataVisible) AppColors.light else AppColors.dark)
                                )
                            }

                            else -> {
                                Image(
                                    painterResource(R.drawable.ic_search),
                                    "Search",
                                    Modifier.padding(start = 12.dp, end = 9.dp),
                                    colorFilter = ColorFilter.tint(if (isDataVisible) AppColors.light else AppColors.dark)
                                )
                            }
                        }
                    }

                    //Error message
                    if (state.shouldShowErrorMessage) {
                        // A null errorMessage falls back to an empty string, so the line keeps its
                        // error colour and 6dp top padding even with no text.
                        ErrorText(
                            state.errorMessage ?: "",
                            if (isDataVisible) AppColors.darkError else AppColors.lightError,
                            Modifier.padding(top = 6.dp)
                        )
                    }

                    // Enabled only while state.isSaveButtonEnabled is true. A tap hides the
                    // keyboard first and then sends InitAddressAction.
                    PrimalButton(
                        "Save",
                        containerColor = MaterialTheme.colorScheme.primary,
                        disabledContainerColor = if (isDataVisible) AppColors.darkDisabledButton else AppColors.lightDisabledButton,
                        contentColor = MaterialTheme.colorScheme.onPrimary,
                        disabledContentColor = MaterialTheme.colorScheme.onPrimary,
                        borderColor = Color.Transparent,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(0.dp, 24.dp, 0.dp, 24.dp),
                        enabled = state.isSaveButtonEnabled,
                        onClick = {
                            keyboardController?.hide()
                            intentAdapter(InitAddressAction)
                        },
                    )
                }

                // The pane depends on the view model's query. It appears once a non-empty
                // UpdateQueryAction is reflected in state and disappears when the query is
                // cleared.
                if (state.searchQuery.isNotEmpty()) {
                    // It is drawn after the Column inside the same Box, so it lies on top of the
                    // error text and the Save button. The 86dp top padding starts it below the
                    // label and the search row.
                    Surface(
                        Modifier
                            .padding(top = 86.dp)
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(if (isDataVisible) AppColors.dark else AppColors.lightBackground),
                        shape = RoundedCornerShape(12.dp),
                        color = if (isDataVisible) AppColors.dark else AppColors.lightBackground,
                        shadowElevation = 10.dp
                    ) {
                        // Choosing a city writes its name into the local field only; this callback
                        // sends no intent.
                        CitiesPane(
                            isDataVisible,
                            state,
                            intentAdapter,
                            onCitySelected = { city -> searchQueryState = TextFieldValue(city) }
                        )
                    }
                }
            }
        }
    }

    /**
     * Lays out a back button, a centred title and a balancing spacer in one row, with a minimum
     * height of 43dp.
     */
    @Composable
    fun header(navigator: Navigator, isDataVisible: Boolean) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = 18.dp, top = 44.dp, end = 18.dp, bottom = 8.dp)
                .defaultMinSize(minHeight = 43.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(R.drawable.ic_setting_screen_back_button),
                "Back Press",
                Modifier
                    .size(80.dp, 43.dp)
                    .clickable {
                        // pop removes this screen from the Voyager navigator stack.
                        navigator.pop()
                    },
                colorFilter = ColorFilter.tint(if (isDataVisible) AppColors.light else AppColors.dark)
            )
            Text(
                "Home location",
                Modifier
                    .weight(1f)
                    .wrapContentSize(Alignment.Center),
                color = AppColors.dark,
                style = AppTypeface.Paragraph_Body2_Regular
            )

            // This matches the 80dp back image, so the weighted title is centred on the whole row.
            // For example, on a 360dp screen with 18dp padding on each side, the row is 324dp wide
            // and 324 minus 160 leaves 164dp for the title, centred at the midpoint.
            Spacer(Modifier.width(80.dp))
        }
    }

    /**
     * Ties navigation to results that arrive for this view model.
     */
    @Composable
    internal fun observeResults(
        navigator: Navigator,
        screenViewModel: HomeAddressViewModel,
        screenResultProvider: ScreenResultProvider
    ) {
        // The effect is keyed on the view model (null adds no key), so it restarts only when a
        // different HomeAddressViewModel instance arrives. It is cancelled when the screen leaves
        // composition.
        LaunchedEffect(screenViewModel, null) {
            val resultHandler = ResultHandler(screenResultProvider, screenViewModel)
            // The block given here pops this screen when a HomeLocationResult is delivered.
            resultHandler.observeResult<HomeLocationResult> {
                navigator.pop()
            }
        }
    }

    @Composable
    override fun Content() {
        // currentOrThrow throws if this screen is composed outside a Voyager Navigator.
        val navigator = LocalNavigator.currentOrThrow
        // koinViewModel returns the same instance across recompositions, so intents and state go
        // to one view model.
        val emptyState = koinViewModel<HomeAddressViewModel>()
        // collectAsState recomposes this screen on each new state value.
        val state by emptyState.state.collectAsState()
        val isDataVisible = isSystemInDarkTheme()
        val screenResultProvider: ScreenResultProvider = koinInject()

        // sendIntent is passed as a function reference that matches the (Intent) -> Job parameter.
        content(navigator, state, emptyState::sendIntent, isDataVisible)
        observeResults(navigator, emptyState, screenResultProvider)
    }

    /** The compiled form's header (ComposeContentLambda kind 10). */
    fun ScreenContent(changed: Int, composer: Composer, navigator: Navigator, isDataVisible: Boolean) =
        header(navigator, isDataVisible)
}
