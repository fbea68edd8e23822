/*
 * Shows the interest picker for a profile and returns the saved interests to the previous screen.
 * Content resolves the navigator, a view model built with referrer, and the result provider, then
 * draws from the view model's state. Typing sends EnterSearchIntent, a chip tap adds or removes
 * that interest, and Save sends SetInterestIntent with the selected ids. When the view model emits
 * GoBackEditProfile, the list becomes the screen's result and the screen pops.
 */
package app.chat.actions

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.analytics.ScreenResultProvider
import app.dto3.InterestDto
import app.dto3.WelnetixUserProfileDto
import app.auth.flow.ListContent
import app.compose.theme.AppColors
import app.compose.theme.AppTypography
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
 * Edit interests: a search field, the interests by category as chips (ListContent case 1; a tap
 * selects or unselects one), and Save, which sets the selection and goes back to the profile
 * editor with the saved interests as this screen's result.
 */
class InterestScreen(val referrer: WelnetixUserProfileDto? = null) : Screen {

    @Composable
    override fun Content() {
        // Throws when the screen is not shown inside a Navigator.
        val navigator = LocalNavigator.currentOrThrow
        val viewModel: InterestViewModel = koinViewModel(parameters = { parametersOf(referrer) })
        Content(navigator, viewModel, koinInject<ScreenResultProvider>())
    }

    /** The compiled form's entry with its navigator, view model and result provider (icebreaker ComposeLambda kind 1). */
    fun Content(navigator: Navigator, viewModel: InterestViewModel, screenResultProvider: ScreenResultProvider, composer: Composer, changed: Int) =
        Content(navigator, viewModel, screenResultProvider)

    @Composable
    fun Content(navigator: Navigator, viewModel: InterestViewModel, screenResultProvider: ScreenResultProvider) {
        // Read once per composition; onToggle below checks this snapshot's selection, which
        // collectAsState refreshes on each state change.
        val state = viewModel.state.collectAsState().value
        val isDarkTheme = isSystemInDarkTheme()
        CollectEffects(viewModel) { effect ->
            if (effect is GoBackEditProfile) {
                // The result is set before popping, so it is already there when the previous
                // screen shows again.
                screenResultProvider.setResult(effect.interestDtoList)
                navigator.pop()
            }
        }
        // A chip's tap hands over its interest: a selected one is unselected, any other selected.
        val onToggle: (Any?) -> Unit = { interest ->
            interest as InterestDto
            if (state.selectedInterests.any { it.id == interest.id }) viewModel.sendIntent(RemoveSelectInterestIntent(interest))
            else viewModel.sendIntent(AddSelectInterestIntent(interest))
        }
        Column(modifier = Modifier.fillMaxSize()) {
            // The back image and the trailing spacer are both 80.dp wide, so the weighted title
            // sits centred between them.
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 18.dp, top = 44.dp, end = 18.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Going back here pops without saving and sets no result.
                Image(
                    painter = painterResource(R.drawable.ic_setting_screen_back_button),
                    contentDescription = "Back Press",
                    modifier = Modifier.size(80.dp).clickable { navigator.pop() },
                    colorFilter = ColorFilter.tint(if (isDarkTheme) AppColors.White else AppColors.Black),
                )
                Text(
                    text = "Interests",
                    modifier = Modifier.weight(1f).wrapContentWidth(Alignment.CenterHorizontally),
                    style = AppTypography.title,
                )
                Spacer(modifier = Modifier.size(80.dp))
            }
            // The field shows state.enteredText, which the view model sets when it starts each
            // search, so typed text appears once that reduction runs.
            TextField(
                value = state.enteredText,
                onValueChange = { viewModel.sendIntent(EnterSearchIntent(it)) },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp),
                placeholder = { Text("Search interests") },
            )
            // Shown while a search or a save is in flight.
            if (state.isLoading) CircularProgressIndicator()
            // A save error takes precedence; a fetch error's message shows only while
            // interestFetchError is true, so with no save error and interestFetchError false
            // nothing is shown, even if errorMessage is set.
            val error = state.setInterestErrorMessage ?: state.errorMessage.takeIf { state.interestFetchError }
            if (error != null) Text(text = error, modifier = Modifier.padding(horizontal = 18.dp))
            // Weighted to take the height left over, which keeps Save at the bottom; case 1 of
            // ListContent draws the category chips and calls onToggle on a tap.
            LazyColumn(modifier = Modifier.weight(1f), content = ListContent(1, state, onToggle, isDarkTheme))
            Button(
                onClick = { viewModel.sendIntent(SetInterestIntent(state.selectedInterests.mapNotNull { it.id })) },
                modifier = Modifier.fillMaxWidth().padding(18.dp),
            ) {
                Text("Save")
            }
        }
    }
}
