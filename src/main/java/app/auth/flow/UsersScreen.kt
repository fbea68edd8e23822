/*
 * Defines a Voyager screen backed by IceBreakersViewModel. It resolves the view model from Koin
 * against the current ViewModelStoreOwner and collects the view model's state. State, navigator
 * and an intent callback then go to ResponseUtils.ScreenContent. renderScreen then starts an
 * effect keyed on the view model.
 */
package app.auth.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.chat.ui.ScreenHelpers as ChatComposables
import app.widgets.ResponseUtils
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.koin.androidx.compose.koinViewModel

class UsersScreen(val index: Int = 0) : Screen {

    override val key: String
        get() = super.key

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // Throws rather than continuing, so koinViewModel always gets a non-null owner and returns
        // the instance held by that owner.
        val viewModelStoreOwner =
            LocalViewModelStoreOwner.current
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val homeViewModel: IceBreakersViewModel = koinViewModel(viewModelStoreOwner = viewModelStoreOwner)

        // Each new state emission recomposes Content and hands the fresh value to ScreenContent.
        val state by homeViewModel.state.collectAsState()

        // The adapter has arity 1, homeViewModel as receiver and caseIndex 0, which selects the
        // IceBreakersViewModel branch. Any other index would cast homeViewModel to a different
        // type and throw.
        ResponseUtils.ScreenContent(
            ChatComposables.rememberScreenState(),
            state,
            navigator,
            IntentAdapter(
                1,
                homeViewModel,
                IceBreakersViewModel::class.java,
                "sendIntent",
                "sendIntent(Ljava/lang/Object;)Lkotlinx/coroutines/Job;",
                8,
                0
            )
        )

        this.renderScreen(navigator, homeViewModel)

    }


    @Composable
    fun renderScreen(navigator: Navigator, iceBreakersViewModel: IceBreakersViewModel) {
        // Restarts the effect whenever the view model changes.
        LaunchedEffect(iceBreakersViewModel, null, UsersScreenEffect(navigator, this, iceBreakersViewModel))
    }

    /** The compiled form's entry (RouteLambda kind 0). */
    fun renderScreen(navigator: Navigator, iceBreakersViewModel: IceBreakersViewModel, composer: Composer, changed: Int) =
        renderScreen(navigator, iceBreakersViewModel)
}
