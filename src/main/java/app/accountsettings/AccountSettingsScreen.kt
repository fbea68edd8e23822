/*
 * Renders the account settings screen from the view model's state and routes every user action
 * back as an intent. Content gets the view model from Koin, collects its state, and reads the
 * navigator and the system dark theme. It then starts HandleScreenResult, which collects the view
 * model's intentFlow for navigation effects, and DisplayContent, which draws both sections and the
 * delete confirmation dialog. The dialog is shown only while state.isShowDeleteAlertDialog is
 * true, and its buttons send intents rather than changing state themselves.
 */
package app.accountsettings

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.dialogs.AlertDialog
import app.navigation.LocalScreenNavigator
import app.navigation.Navigator
import app.screen.Screen
import app.navigation.currentOrThrow
import app.accountsettings.AccountComponents.AboutYouSection
import app.accountsettings.AccountComponents.PersonalDetailsSection
import app.ui.theme.ColorPalette
import org.koin.androidx.compose.koinViewModel

class AccountSettingsScreen : Screen {
    @Composable
    override fun Content() {
        // koinViewModel scopes the instance to the current ViewModelStoreOwner, so recompositions
        // reuse the same view model and its state.
        val viewModel: app.accountsettings.AccountSettingsViewModel = koinViewModel()

        // Collect state from StateFlow
        val state by viewModel.state.collectAsState()
        val navigator = LocalScreenNavigator.currentOrThrow
        val isDarkTheme = isSystemInDarkTheme()

        HandleScreenResult(navigator, viewModel)
        // Passing viewModel::sendIntent as a plain function keeps DisplayContent free of the view
        // model type.
        DisplayContent(navigator, viewModel::sendIntent, state, isDarkTheme)
    }

    @Composable
    fun HandleScreenResult(
        navigator: Navigator,
        viewModel: app.accountsettings.AccountSettingsViewModel,
    ) {
        // Keyed on the view model instance, so collection restarts only if that instance changes,
        // and the coroutine is cancelled when this composable leaves composition.
        LaunchedEffect(viewModel, null) {
            // The effects (GoToMainScreen once the account is deleted) go to the compiled form's
            // ProcessStateLambda with this screen's navigator.
            viewModel.intentFlow.collect { ProcessStateLambda(navigator, null).invoke(it, null) }
        }
    }


    @Composable
    fun DisplayContent(
        navigator: Navigator,
        onIntent: (AccountSettingsIntent) -> Unit,
        state: PersonalDetailState,
        isDarkTheme: Boolean,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = if (isDarkTheme) ColorPalette.darkBackground else ColorPalette.lightBackground
                )
        ) {
            AboutYouSection(
                navigator = navigator,
                isDarkTheme = isDarkTheme
            )
            PersonalDetailsSection(
                navigator = navigator,
                onIntent = onIntent,
                state = state,
                isDarkTheme = isDarkTheme
            )

            // ClickOnDeleteAccount sets this flag to true; Cancel and onBlockUser both send
            // ShowAlertDialog(false).
            if (state.isShowDeleteAlertDialog) {
                // The Delete button sends ClickOnAlertDelete, which starts the deletion request in
                // the view model.
                AlertDialog(
                    desc = "Are you sure you want to delete your account? This can’t be undone.",
                    deleteAccount = "",
                    isBlockUser = isDarkTheme,
                    cancelText = "Cancel",
                    deleteText = "Delete account",
                    onCancel = { onIntent(ShowAlertDialog(false)) },
                    onClickDelete = { onIntent(ClickOnAlertDelete) },
                    onBlockUser = { onIntent(ShowAlertDialog(false)) })
            }

        }

    }


}
