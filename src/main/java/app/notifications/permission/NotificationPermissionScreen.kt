/*
 * Voyager screen that asks for the POST_NOTIFICATIONS permission and forwards the outcome to
 * NotificationPermissionViewModel as intents. Content gets the view model from Koin, collects its
 * state, starts InitEffect to receive one-off events, then renders PermissionContent.
 * PermissionContent maps the system dialog's result to ClickTurnOnNotification or ClickNoThanks.
 * It then hands the launcher, the permission state and a PermissionResultAction to
 * AllowNotificationsContent. Navigation happens only in InitEffect, when the view model emits
 * OpenSafePlaceIntent.
 */
package app.notifications.permission

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.ui.CollectEffects as collectSideEffect
import app.chat.compose.ScreenRoute
import app.ui.ScreenContainer
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import app.notifications.permission.openSafePlaceScreen
import cafe.adriel.voyager.navigator.currentOrThrow
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import org.koin.androidx.compose.koinViewModel

class NotificationPermissionScreen : Screen {

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    override fun Content() {
        val viewModel = koinViewModel<NotificationPermissionViewModel>()
        // collectAsState recomposes the screen each time the view model's state flow emits a new
        // AllowNotificationState.
        val state = viewModel.state.collectAsState().value
        val navigator = LocalNavigator.currentOrThrow
        // Event listening starts before rendering, so an OpenSafePlaceIntent emitted by the view
        // model can drive navigation while the screen is shown.
        InitEffect(viewModel, navigator)
        PermissionContent(
            state = state,
            onIntent = viewModel::sendIntent,
            navigator = navigator
        )
    }

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    internal fun PermissionContent(
        state: AllowNotificationState,
        onIntent: (NotificationIntent) -> Unit,
        navigator: Navigator,
    ) {
        val isDark = isSystemInDarkTheme()
        val notificationPermissionState = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)
        val requestPermissionAnalytics = ActivityResultContracts.RequestPermission()

        // Keyed on onIntent, so the callback is rebuilt only when the intent sink changes. A
        // granted result maps to ClickTurnOnNotification and a denied one to ClickNoThanks.
        val onPermissionResult = remember(onIntent) {
            { isGranted: Boolean ->
                onIntent(
                    when (isGranted) {
                        true -> ClickTurnOnNotification
                        false -> ClickNoThanks
                    }
                )
            }
        }
        // Launcher that shows the system permission dialog and passes its boolean result to
        // onPermissionResult.
        val permissionLauncher = rememberLauncherForActivityResult(requestPermissionAnalytics, onPermissionResult)

        ScreenContainer(
            route = ScreenRoute.VERIFY_CODE
        ) {
            // PermissionResultAction is a second path that reads the current permission status
            // directly instead of waiting for a dialog result.
            AllowNotificationsContent(
                navigator,
                state,
                isDark,
                notificationPermissionState,
                onIntent,
                permissionLauncher,
                PermissionResultAction(notificationPermissionState, onIntent)
            )
        }
    }

    /** The compiled form's entry with its view model and navigator (RouteLambda kind 6). */
    @OptIn(ExperimentalPermissionsApi::class)
    internal fun Content(viewModel: NotificationPermissionViewModel, navigator: Navigator, composer: Composer, changed: Int) {
        // Runs the same steps as the composable Content, but skips the Koin lookup and the
        // LocalNavigator read.
        val state = viewModel.state.collectAsState().value
        InitEffect(viewModel, navigator)
        PermissionContent(state = state, onIntent = viewModel::sendIntent, navigator = navigator)
    }

    @Composable
    internal fun InitEffect(
        viewModel: NotificationPermissionViewModel,
        navigator: Navigator,
    ) {
        // Each screen event is handled once; OpenSafePlaceIntent is the only case.
        collectSideEffect(viewModel, null) { sideEffect ->
            when (sideEffect) {
                is OpenSafePlaceIntent -> navigator.openSafePlaceScreen()
            }
        }
    }
}
