/*
 * Renders a Voyager screen where the user searches, picks and removes pronouns, then saves the
 * selection as one slash-joined string. Content gets a Koin ViewModel seeded with existingPronoun,
 * collects its state and hands it down through PronounSelection to SearchHeader, the selected row
 * and PronounList. Data flows one way: composables only read PronounScreenState and report each
 * user action as a PronounAction through onIntent, which is the ViewModel's sendIntent. The
 * dark-theme flag is read once in Content and passed to each composable to pick colors. A launched
 * effect separately hands the ViewModel and navigator to the screen result provider.
 */
package app.pronoun

import androidx.compose.runtime.Composer
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.components.AppButton
import app.components.LoadingIndicator
import app.components.SearchTextField
import app.analytics.ScreenResultProvider
import app.pronoun.observe
import app.theme.accentDark
import app.theme.accentLight
import app.theme.appShapes
import app.theme.backgroundDark
import app.theme.backgroundLight
import app.theme.bodyText
import app.theme.borderDark
import app.theme.buttonText
import app.theme.captionText
import app.theme.outlineDark
import app.theme.outlineLight
import app.theme.selectedBodyText
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.welnetix.R
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * existingPronoun defaults to an empty string and is used here only as the Koin parameter for the
 * ViewModel.
 */
class PronounScreen(val existingPronoun : String = "") : Screen {

    @Composable
    override fun Content() {
        // currentOrThrow throws if this screen is composed outside a Voyager Navigator, so Content
        // must run inside one.
        val navigator = LocalNavigator.currentOrThrow
        // ViewModel
        val viewModel: PronounViewModel = koinViewModel(parameters = { parametersOf(existingPronoun) })
        // collectAsState on the ViewModel's state flow makes each new PronounScreenState recompose
        // the screen, and the by delegate always reads the latest value.
        val state by viewModel.state.collectAsState()
        // Reading the system theme here means a theme change recomposes Content, and every child
        // receives the new flag through its darkTheme parameter.
        val darkTheme = isSystemInDarkTheme()

        // Resolved from Koin and passed only to ObserveScreenResults.
        val screenResultProvider: ScreenResultProvider = koinInject()

        // viewModel::sendIntent is the single entry point for every PronounAction raised by the
        // header, the selected row and the list below.
        PronounSelection(
            state = state,
            navigator = navigator,
            onIntent = viewModel::sendIntent,
            darkTheme = darkTheme,
        )
        // Draws nothing. It only starts the effect that connects the result provider to this
        // ViewModel and navigator.
        ObserveScreenResults(navigator, viewModel, screenResultProvider = screenResultProvider)
    }

    @Composable
    fun ObserveScreenResults(
        navigator: Navigator,
        viewModel: PronounViewModel,
        screenResultProvider: ScreenResultProvider
    ){
        // Keyed on viewModel, the effect starts once for this ViewModel instance and is cancelled
        // when the screen leaves composition. It restarts only if a different ViewModel instance
        // is passed in.
        LaunchedEffect(viewModel){
            // Runs in the effect's coroutine, so any suspending work it does is cancelled together
            // with the effect.
            screenResultProvider.observe(viewModel, navigator)
        }
    }

    /**
     * One list row holds the pronoun text, a check icon shown only when the pronoun is selected,
     * and an inset divider below.
     */
    @Composable
    fun PronounChip(
        darkTheme: Boolean,
        pronoun: String,
        isSelected: Boolean,
        onSelect: () -> Unit,
    ){
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // clickable comes before padding, so the whole padded row takes taps, not just the
            // text. defaultMinSize then applies to the content inside that padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSelect() }
                    .padding(horizontal = 12.dp, vertical = 12.dp)
                    .defaultMinSize(minHeight = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1F) gives the text all leftover width, which pushes the check icon to the
                // row's end.
                Text(
                    text = pronoun,
                    modifier = Modifier.weight(1F),
                    color = MaterialTheme.colorScheme.primary,
                    style = if (isSelected) selectedBodyText else bodyText,
                )
                if (isSelected) {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = "Selected",
                        tint = if (darkTheme) accentDark else accentLight,
                    )
                }
            }
            // The divider is inset by the same 12.dp as the row content, so it lines up with the
            // text rather than the screen edge.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 12.dp),
                thickness = 1.dp,
                color = if (darkTheme) outlineDark else outlineLight,
            )
        }
    }

    /**
     * Builds one row per entry of state.pronouns by index. A row shows as selected only if an
     * equal string is in state.selectedPronoun.
     */
    @Composable
    fun PronounList(
        state: PronounScreenState,
        darkTheme: Boolean,
        onIntent: (PronounAction) -> Unit,
    ){
        LazyColumn {
            val pronouns = state.pronouns
            items(pronouns.size) { index ->
                val pronoun = pronouns[index]
                val isSelected = state.selectedPronoun.contains(pronoun)
                // Every tap sends AddSelectPronoun, whether or not the pronoun is already
                // selected. Whatever handles onIntent decides what a repeat tap does.
                PronounChip(
                    darkTheme = darkTheme,
                    pronoun = pronoun,
                    isSelected = isSelected,
                    onSelect = { onIntent(AddSelectPronoun(pronoun)) },
                )
            }
        }
    }

    /**
     * The top bar is one 38.dp high row holding the back arrow, the search field and the Save
     * button. The 46.dp top padding keeps it below the status area.
     */
    @Composable
    fun SearchHeader(
        navigator: Navigator,
        darkTheme: Boolean,
        state: PronounScreenState,
        onIntent: (PronounAction) -> Unit,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 18.dp, top = 46.dp, end = 12.dp, bottom = 12.dp)
                .height(38.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Tapping the arrow pops this screen off the navigator without sending any intent, so
            // the current selection is not saved.
            Image(
                painter = painterResource(R.drawable.ic_back_arrow),
                contentDescription = "Back",
                modifier = Modifier
                    .padding(end = 7.dp)
                    .size(24.dp)
                    .clickable { navigator.pop() },
            )

            // weight(1F) makes the field fill the width between the arrow and the button. clip and
            // border share appShapes.extraLarge, so the outline follows the clipped corners.
            val fieldModifier = Modifier
                .weight(1F)
                .height(38.dp)
                .clip(appShapes.extraLarge)
                .border(1.dp, if (darkTheme) borderDark else outlineDark, appShapes.extraLarge)
            val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search)
            // The search key resends the text that state.enteredText last recorded, not a value
            // read from the field itself.
            val keyboardActions = KeyboardActions(onSearch = { onIntent(EnterSearch(state.enteredText)) })
            val textStyle = bodyText.copy(color = MaterialTheme.colorScheme.primary)
            val placeholder = stringResource(R.string.search)
            val placeholderColor = MaterialTheme.colorScheme.secondary
            // Each edit sends EnterSearch with the full new text, so the ViewModel sees every
            // change before the search key is pressed.
            val onValueChange: (String) -> Unit = { search -> onIntent(EnterSearch(search)) }

            // The arguments are positional. Reordering them, or SearchTextField's parameters,
            // could silently swap values of the same type, such as the two booleans or the two
            // text styles.
            SearchTextField(
                fieldModifier,
                onValueChange,
                keyboardOptions,
                keyboardActions,
                textStyle,
                null,
                placeholder,
                bodyText,
                placeholderColor,
                false,
                false,
            )

            // Save is enabled only while state.isSaveEnabled is true. On click it joins the
            // selection with slashes and sends it as SetPronoun, so ["she", "they"] becomes
            // "she/they" and an empty selection gives an empty string.
            AppButton(
                text = "Save",
                textStyle = buttonText,
                height = 38.dp,
                isOutlined = true,
                containerColor = Color.Transparent,
                contentColor = if (darkTheme) accentDark else accentLight,
                borderColor = if (darkTheme) accentDark else accentLight,
                disabledContainerColor = Color.Transparent,
                modifier = Modifier.padding(start = 4.dp),
                enabled = state.isSaveEnabled,
                onClick = { onIntent(SetPronoun(state.selectedPronoun.joinToString("/"))) },
            )
        }
    }

    /**
     * The header is always shown. Below it comes exactly one of the loading indicator, the error
     * text, or the selection content.
     */
    @Composable
    fun PronounSelection(
        state: PronounScreenState,
        navigator: Navigator,
        onIntent: (PronounAction) -> Unit,
        darkTheme: Boolean,
    ) {
        // The background comes from the darkTheme flag, while text colors come from
        // MaterialTheme.colorScheme.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(if (darkTheme) backgroundDark else backgroundLight),
        ) {
            SearchHeader(
                navigator = navigator,
                darkTheme = darkTheme,
                state = state,
                onIntent = onIntent,
            )

            // Loading is checked first, so if both isLoading and isError are set, only the
            // indicator shows.
            if (state.isLoading) {
                Spacer(modifier = Modifier.height(45.dp))
                LoadingIndicator()
            } else if (state.isError) {

                // A null errorMessage shows as an empty line.
                Text(
                    text = state.errorMessage ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(18.dp),
                    color = MaterialTheme.colorScheme.secondary,
                    style = captionText,
                )
            }else{
                // Shows the hint when nothing is selected and a count otherwise. For example, two
                // selected pronouns give "2/4 pronoun selected."
                val descriptionText: String = if (state.selectedPronoun.isEmpty()) {
                    "Choose up to 4 pronoun"
                } else if (state.selectedPronoun.size == 4) {
                    "${state.selectedPronoun.size}/4 pronoun selected."
                } else {
                    "${state.selectedPronoun.size}/4 pronoun selected."
                }

                Text(
                    text = descriptionText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, end = 13.dp, bottom = 4.dp),
                    color = MaterialTheme.colorScheme.secondary,
                    style = captionText,
                    )

                // The selected row and its divider appear only when the selection is non-empty, so
                // the list moves up once the last pronoun is removed.
                if (state.selectedPronoun.isNotEmpty()) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 3.dp),
                    ) {
                        Row {
                            // Each selected pronoun is shown in a horizontal row. Tapping one
                            // sends RemoveSelectPronoun for it, which takes it out of the selection.
                            state.selectedPronoun.forEach { pronoun ->
                                Text(
                                    text = pronoun,
                                    modifier = Modifier
                                        .padding(horizontal = 12.dp)
                                        .clickable { onIntent(RemoveSelectPronoun(pronoun)) },
                                    color = if (darkTheme) accentDark else accentLight,
                                )
                            }
                        }
                    }
                    // This divider spans the full width, unlike the inset dividers between list
                    // rows.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = if (darkTheme) outlineDark else outlineLight,
                    )
                }

                // A fixed gap between the selection area and the list.
                Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))

                // PronounList is last in a Column that fills the screen, so its LazyColumn gets
                // the remaining height and scrolls within it.
                PronounList(
                    state = state,
                    darkTheme = darkTheme,
                    onIntent = onIntent,
                )


            }
        }
    }

    /** The compiled form's list (ComposeLambdaDispatcher kind 11), its intents sent through [onIntent]. */
    fun PronounList(state: PronounScreenState, darkTheme: Boolean, onIntent: (Any?) -> Any?, composer: Composer, changed: Int) =
        PronounList(state, darkTheme) { onIntent(it) }
}
