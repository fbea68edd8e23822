/*
 * Shows the health tags for the profile passed in and lets the user change them. Content gets the
 * view model from Koin with that profile and reads its state on each recomposition. It hands the
 * view model's one-shot effects to loadHealthTagsCoroutine along with the navigator and the result
 * provider. The top bar, the body and the tag list all draw from that one state snapshot. Every
 * tap or keystroke goes back to the view model as an intent through a single onIntent lambda, and
 * the list turns row taps into add or remove intents.
 */
package app.peldabex.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics.ScreenResultProvider
import app.dto3.PeldaBexDto
import app.dto3.WelnetixUserProfileDto
import app.ui.CollectEffects
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.welnetix.R
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * Editing the health tags of the profile in [navArgs]: search the tags, select some, create a
 * missing one, and save; the saved list goes back to the edit-profile screen.
 */
class PeldaBexScreen(val navArgs: WelnetixUserProfileDto) : Screen {

    @Composable
    override fun Content() {
        // The view model is resolved with navArgs as its parameter, so its starting state comes
        // from that profile, and koinViewModel hands back the same instance on each recomposition.
        val viewModel = koinViewModel<PeldaBexViewModel>(parameters = { parametersOf(navArgs) })
        // Reading .value subscribes the composition to the StateFlow, so each new state recomposes
        // Content and both renderers get the same snapshot.
        val state = viewModel.state.collectAsState().value
        val navigator = LocalNavigator.currentOrThrow
        val screenResultProvider = koinInject<ScreenResultProvider>()
        // Each effect is cast to HealthEffect before it is handled, so the view model must emit
        // only that type. Navigation and the handed-back result go through the navigator and
        // ScreenResultProvider passed here.
        CollectEffects(viewModel) { effect ->
            loadHealthTagsCoroutine(effect as HealthEffect, screenResultProvider, navigator)
        }
        // One lambda carries every action from the bar, the body and the list to the view model as
        // an intent.
        val onIntent: (HealthIntent) -> Unit = { viewModel.sendIntent(it) }
        val isDarkTheme = isSystemInDarkTheme()
        Column(modifier = Modifier.fillMaxSize()) {
            renderTopBar(navigator, onIntent, state, isDarkTheme)
            renderBody(navigator, onIntent, state, isDarkTheme)
        }
    }

    /** The compiled form's top bar (HealthComposableLambda index 1). */
    fun renderTopBar(changed: Int, composer: Composer, navigator: Navigator, onIntent: (HealthIntent) -> Unit,
        state: HealthState, isDarkTheme: Boolean) = renderTopBar(navigator, onIntent, state, isDarkTheme)

    /** Back, and the save button that sends the selected tags' ids. */
    @Composable
    fun renderTopBar(navigator: Navigator, onIntent: (HealthIntent) -> Unit, state: HealthState, isDarkTheme: Boolean) {
        Row(modifier = Modifier.fillMaxWidth().padding(start = 18.dp, top = 40.dp, end = 18.dp)) {
            Text("<", modifier = Modifier.clickable { navigator.pop() })
            Text(stringResource(R.string.edit_profile_title_health), modifier = Modifier.padding(horizontal = 12.dp))
            // Save sends only the ids of the selected tags, and mapNotNull drops those whose id is
            // null. Selected ids 3, null and 7 send SetHealth([3, 7]).
            Text(
                stringResource(R.string.save),
                modifier = Modifier.clickable { onIntent(SetHealth(state.selectedHealthTags.mapNotNull { it.id })) },
            )
        }
    }

    /** The compiled form's body (HealthComposableLambda index 0). */
    fun renderBody(changed: Int, composer: Composer, navigator: Navigator, onIntent: (HealthIntent) -> Unit,
        state: HealthState, isDarkTheme: Boolean) = renderBody(navigator, onIntent, state, isDarkTheme)

    /** The search field, the search's errors, a way to create the searched tag, and the tags. */
    @Composable
    fun renderBody(navigator: Navigator, onIntent: (HealthIntent) -> Unit, state: HealthState, isDarkTheme: Boolean) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp)) {
            TextField(
                value = state.enteredText,
                onValueChange = { onIntent(EnterSearch(it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.search)) },
            )
            // One spinner covers the first load, a search fetch and a tag creation, and shows
            // while any of the three flags is set.
            if (state.isLoading || state.isFetching || state.isCreatingPeldaBex) {
                CircularProgressIndicator()
            }
            (state.errorMessage ?: state.setHealthErrorMessage)?.let { Text(it) }
            // The creation error has its own flag and string. It shows apart from the message line
            // above, where a general errorMessage hides setHealthErrorMessage if both are set.
            if (state.isCreateHealthError) Text(stringResource(R.string.create_tag_error))
            // The create button appears only for non-blank text that matches no fetched tag name,
            // ignoring case. Typing Sleep with sleep in the list shows no button, but Sleep with
            // only Stress fetched does. A tag whose name is null never counts as a match.
            if (state.enteredText.isNotBlank() && state.fetchedHealthTags.none { it.name.equals(state.enteredText, true) }) {
                Button(onClick = { onIntent(CreatePeldaBex(state.enteredText)) }) {
                    Text(stringResource(R.string.create_tag, state.enteredText))
                }
            }
            // The list works with untyped callbacks, so each intent it sends is cast back to
            // HealthIntent here, and Unit is returned to fit the (Any?) -> Any? type.
            renderTagList(state, isDarkTheme) { intent -> onIntent(intent as HealthIntent); Unit }
        }
    }

    /** The compiled form's tag list (ComposeLambdaDispatcher's last kind). */
    fun renderTagList(state: HealthState, isDarkTheme: Boolean, onIntent: (Any?) -> Any?, composer: Composer, changed: Int) =
        renderTagList(state, isDarkTheme, onIntent)

    /** The searched tags, the selected ones checked; a tap selects or unselects one. */
    @Composable
    fun renderTagList(state: HealthState, isDarkTheme: Boolean, onIntent: (Any?) -> Any?) {
        Column {
            for (peldaBex in state.fetchedHealthTags) {
                // A tag counts as selected when any selected tag has the same id, so a fetched
                // copy and a selected copy of one tag match even as different objects.
                val isSelected = state.selectedHealthTags.any { it.id == peldaBex.id }
                renderPeldaBex(isDarkTheme, peldaBex, isSelected) {
                    // The intent follows the selection seen at composition: a checked row sends
                    // RemoveSelectHealth and an unchecked one sends AddSelectHealth.
                    onIntent(if (isSelected) RemoveSelectHealth(peldaBex) else AddSelectHealth(peldaBex))
                }
            }
        }
    }

    /** The compiled form's tag row (PeldaBexItemContent). */
    fun renderPeldaBex(isDarkTheme: Boolean, peldaBex: PeldaBexDto, isSelected: Boolean, onClick: () -> Any?,
        composer: Composer, changed: Int) = renderPeldaBex(isDarkTheme, peldaBex, isSelected, onClick)

    /**
     * One tag row. The checkbox and the whole row call the same onClick, so a tap on either
     * toggles the tag once, and a null name shows as empty text.
     */
    @Composable
    fun renderPeldaBex(isDarkTheme: Boolean, peldaBex: PeldaBexDto, isSelected: Boolean, onClick: () -> Any?) {
        Row(modifier = Modifier.fillMaxWidth().clickable { onClick() }) {
            Checkbox(checked = isSelected, onCheckedChange = { onClick() })
            Text(peldaBex.name.orEmpty())
        }
    }
}
