/*
 * Defines the chat tab as a singleton SyncItem that supplies cached tab options and builds a
 * Voyager Navigator rooted at ChatListScreen. NavigatorContent with kind 0 stores that navigator
 * in navigator after it enters composition, and getSession exposes it from then on. On restart,
 * TabContentLambda with kind 0 calls Content again.
 */
package app.feed7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import app.analytics.ScreenResultProvider
import app.chatlist.ChatListScreen
import app.sync2.BaseTabOptions
import app.sync2.SyncItem
import cafe.adriel.voyager.navigator.Navigator
import com.welnetix.R
import org.koin.compose.koinInject

object ChatTab : SyncItem {
    var navigator: Navigator? = null

    /**
     * Null until NavigatorContent has stored a navigator, and also when the stored one is not a
     * Z2.a_2.
     */
    override fun getSession(): Z2.a_2? = navigator as? Z2.a_2

    override val key: String
        get() = "ChatTab"

    @Composable
    override fun createExecutor(): BaseTabOptions {
        val title = "Chat";
        val selectedIcon = painterResource(R.drawable.ic_chat_active);
        val unselectedIcon = painterResource(R.drawable.ic_chat);
        // remember has no keys, so the options built on first composition are kept even if the
        // painters later differ.
        return remember {
            BaseTabOptions(
                index = 4u,
                title = title,
                selectedIcon = selectedIcon,
                unselectedIcon = unselectedIcon
            )
        }
    }

    override fun Content(changed: Int, composer: Composer) {
        composer.startRestartGroup(108500608)
        // Skips only when bit 0 of changed is clear and the composer allows skipping;
        // TabContentLambda always sets bit 0.
        if ((changed and 1) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val viewModel = koinInject<ScreenResultProvider>()
            Navigator(
                screen = ChatListScreen(),
                content = composableLambda(composer, 211967625, true, NavigatorContent(viewModel, 0))
            )
        }
        composer.endRestartGroup()?.updateScope(TabContentLambda(this, changed, 0))
    }
}
