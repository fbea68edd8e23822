/*
 * Collects the blocked-users view model's effects. An OpenUserProfile effect becomes a push of
 * CreatePostScreen for that user id.
 */
package blockeduser

import androidx.compose.runtime.Composable
import app.profile.CreatePostScreen
import app.ui.CollectEffects
import cafe.adriel.voyager.navigator.Navigator

/**
 * Takes the blocked-users view model's navigation events to the navigator: OpenUserProfile opens
 * that user's profile screen.
 */
@Composable
fun HandleNavigationIntent(navigator: Navigator, viewModel: BlockedUserViewModel) {
    // Other effect types pass through without any navigation.
    CollectEffects(viewModel) { event ->
        if (event is OpenUserProfile) navigator.push(CreatePostScreen(event.userId))
    }
}
