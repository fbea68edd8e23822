/*
 * Static wrappers over Compose and Voyager: rememberScreenState and collectLifecycleState delegate
 * straight to the library, clearNavigator empties one navigator, and the two spacers pad the ends
 * of the chat list. None of them holds state of its own.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.flow.StateFlow

/**
 * Helpers the screens call by the merged chat file's name: a list screen's scroll state, a view
 * model's state as composition state, clearing a navigator's stack, and the chat list's fixed
 * header and footer items.
 */
object ScreenHelpers {
    /** The scroll position of a screen's list, kept across recompositions. */
    @Composable
    @JvmStatic
    fun rememberScreenState(): LazyListState = rememberLazyListState()

    /** A view model's state as a state the screen reads while it is shown. */
    @Composable
    @JvmStatic
    fun <T> collectLifecycleState(state: StateFlow<T>): State<T> = state.collectAsStateWithLifecycle()

    /** Drops every screen above this navigator's root (callers then clear the parents and open the start). */
    @JvmStatic
    fun clearNavigator(navigator: Navigator) {
        // popAll leaves the root screen in place; this navigator's parents are untouched here.
        navigator.popAll()
    }

    /** The chat list's first item, a 6 dp gap above the first row (as the new-chat list's). */
    @JvmStatic
    fun ChatHeader(changed: Int, composer: Composer) {
        // A fixed 6 dp, the same as the footer's, so both ends of the list have equal gaps.
        Spacer(modifier = Modifier.height(6.dp))
    }

    /** The chat list's last item, a 6 dp gap below the last row. */
    @JvmStatic
    fun ChatFooter(changed: Int, composer: Composer) {
        Spacer(modifier = Modifier.height(6.dp))
    }
}
