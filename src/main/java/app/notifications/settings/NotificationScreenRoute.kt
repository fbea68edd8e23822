/*
 * Shows the allow-notifications screen as a navigation destination. Content gets the permission
 * view model from Koin and collects its state. It passes the view model's sendIntent, that state
 * and the current navigator through ScreenContent into AllowNotificationsContent. CollectEffects
 * gathers the same view model's effects alongside.
 */
package app.notifications.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.notifications.permission.AllowNotificationState
import app.notifications.permission.NotificationPermissionViewModel
import app.notifications.permission.AllowNotificationsContent
import app.notifications.permission.NotificationIntent as AllowNotificationsAction
import app.ui.CollectEffects
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.koin.androidx.compose.koinViewModel

class NotificationScreenRoute : Screen {

    @Composable
    override fun Content() {
        val viewModel: NotificationPermissionViewModel =
            koinViewModel<NotificationPermissionViewModel>()
        // The delegate reads the latest state, collected only while the lifecycle is at least
        // started, and each change recomposes this content.
        val state by viewModel.state.collectAsStateWithLifecycle()
        // Throws if no Navigator is provided above this screen.
        val navigator = LocalNavigator.currentOrThrow

        ObserveEffects(viewModel, navigator)
        // The bound reference lets the content send actions without holding the view model.
        ScreenContent(viewModel::sendIntent, state, navigator)
    }
    /** The compiled form's call of [Content] (app.chat.ui2's ContentLambda): the flags first. */
    fun ScreenContent(changed: Int, composer: Composer) = Content()

    @Composable
    private fun ObserveEffects(viewModel: NotificationPermissionViewModel, navigator: Navigator) {
        CollectEffects(viewModel) { effect ->
            when (effect) {

            }
        }
    }

    @Composable
    private fun ScreenContent(
        onAction: (AllowNotificationsAction) -> Unit,
        state: AllowNotificationState,
        navigator: Navigator
    ) {
        AllowNotificationsContent(
            sendIntent = onAction,
            state = state,
            navigator =  navigator,
        )
    }
}
