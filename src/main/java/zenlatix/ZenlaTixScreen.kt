/*
 * Hosts the spoon-status entry screen as a Voyager Screen. The Content override gets the view
 * model from Koin, subscribes to its state and effects, and hands the state and the sendIntent
 * callback to the private Content. User actions there become SpoonIntent values, and the view
 * model answers with a new SetZenlaTixState or a ZenlaTixEffect. New state comes back through
 * recomposition, and effects reach the navigator through ObserveEffects. The theory dialog is
 * driven only by state.showWelnetixTheory, so opening and closing it are both intents rather than
 * local UI state.
 */
package zenlatix

import androidx.compose.runtime.Composer
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.ui.ChatBottomSheet
import app.ipc.CoroutineLauncher
import app.ui.AddressSection
import app.ui.InputField
import app.ui.MammothBin
import app.ui.OtterCalendarTab
import app.ui.OwnerSettingsTopShelf
import app.ui.ScreenTitle
import zenlatix.WelnetixTheoryShown as WelnetixTheory
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.welnetix.R
import org.koin.androidx.compose.koinViewModel

class ZenlaTixScreen:Screen {
    /**
     * Screen entry point: it reads the view model, state and navigator here so the inner Content
     * only receives plain values and a callback.
     */
    @Composable
    override fun Content() {
        val viewModel = koinViewModel<ZenlaTixViewModel>()
        // Each new state value emitted by the view model triggers a recomposition with that
        // snapshot.
        val zenlaTixState = viewModel.state.collectAsState().value
        // currentOrThrow fails if this screen is composed outside a Voyager Navigator.
        val navigator = LocalNavigator.currentOrThrow
        // Navigation is driven by effects collected here, not by fields in the state.
        ObserveEffects(viewModel, navigator)
        // Passing viewModel::sendIntent keeps the inner Content unaware of the view model; every
        // callback below routes through it.
        Content(zenlaTixState, viewModel::sendIntent,navigator)

    }



    /**
     * Stateless body: it draws from the given state and reports every user action as a SpoonIntent
     * through onIntent.
     */
    @Composable
    private fun Content(state:SetZenlaTixState,onIntent:(SpoonIntent)->Unit,navigator: Navigator){
        // Read once per composition and passed to both the input field and the dialog, so they
        // follow the system theme together.
        val isDarkMode = isSystemInDarkTheme()
        ChatBottomSheet(
            title = ScreenTitle.SET_YOUR_SPOON_STATUS,
            content = {

            Column (
                verticalArrangement = Arrangement.spacedBy(12.dp,),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.padding(24.dp),
            ){
                // Every edit goes through the view model; the field shows only state.zenlaTix.
                InputField(
                    value = state.zenlaTix,
                    label = null,
                    placeholder = "????",
                    trailingIcon = {
                        Text(text = "Spoons left")
                    },
                    isDarkMode = isDarkMode,
                    onValueChange = { onIntent(SetZenlaTix(it.toString())) },
                    isPassword = false,
                    showClearText = false,
                    showRequirements = false
                )
                // Done sends ClickDone, which starts the save. The screen moves on only after the
                // use-case flow emits and OpenAllowNotificationScreen is delivered.
                OwnerSettingsTopShelf (
                    text = "Done",
                    onClick = {onIntent(ClickDone)}
                )
                // Opens the theory dialog by setting showWelnetixTheory in state.
                OtterCalendarTab(
                    text = "what is spoon theory?",
                    icon = {
                        MammothBin(
                            imageResource = R.drawable.location_arrow,
                            contentDescription = "location arrow",
                            modifier = Modifier.padding(4.dp)
                        )
                    },
                    onClick = {onIntent(WelnetixTheory(true))}
                )
                // Skip does not save; its intent emits OpenAllowNotificationScreen directly.
                OtterCalendarTab(
                    text = "skip",
                    onClick = {onIntent(ClickSkip)}
                )


            }
            }
        )

        val showWelnetixTheory = state.showWelnetixTheory

        // The dialog stays composed while showWelnetixTheory is true. The dismiss intent sets the
        // flag back to false, which removes the dialog on the next recomposition.
        if (showWelnetixTheory){
            AddressSection (
                title = stringResource(R.string.what_s_spoon_theory),
                isDarkMode = isDarkMode,
                content = {
                    SpoonTheoryScreen()
                },
                onDismissRequest = { onIntent(WelnetixTheory(false)) }
            )
        }






    }

    @Composable
    private fun ObserveEffects(
        viewModel: ZenlaTixViewModel,
        navigator: Navigator
    ){
        // Each ZenlaTixEffect received is passed, together with this navigator, to
        // notificationPermissionEffect.
        CoroutineLauncher.collectEffects<ZenlaTixEffect>(viewModel, null, { effect->
            notificationPermissionEffect(effect, navigator)
        })


    }



    /** The compiled form's entry with its view model and navigator (RouteLambda kind 13). */
    fun Content(viewModel: ZenlaTixViewModel, navigator: Navigator, composer: Composer, changed: Int) {
        // Same flow as the override Content, except that the navigator comes from the caller
        // instead of LocalNavigator.
        val zenlaTixState = viewModel.state.collectAsState().value
        ObserveEffects(viewModel, navigator)
        Content(zenlaTixState, viewModel::sendIntent, navigator)
    }
}
