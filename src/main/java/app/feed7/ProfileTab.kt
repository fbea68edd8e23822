/*
 * Defines the profile tab as a singleton SyncItem. Its options use one remotely loaded image for
 * both icon states, and its content is a Voyager Navigator rooted at PagerViewModel.
 * NavigatorContent with kind 4 does not store the navigator; the default branch of
 * TabSlideTransition writes ProfileTab.navigator instead.
 */
package app.feed7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.remember
import app.analytics.ScreenResultProvider
import app.profile.CreatePostScreen as PagerViewModel
import app.sync2.BaseTabOptions
import app.sync2.SyncItem
import cafe.adriel.voyager.navigator.Navigator
import coil.compose.rememberAsyncImagePainter
import org.koin.compose.koinInject

object ProfileTab : SyncItem {
    var navigator: Navigator? = null

    override fun getSession(): Z2.a_2? = navigator as? Z2.a_2

    override val key: String
        get() = "ProfileTab"

    @Composable
    override fun createExecutor(): BaseTabOptions {
        val title = "Profile"
        // Coil loads the image asynchronously, so the painter may draw nothing until the request
        // completes.
        val icon = rememberAsyncImagePainter("https://fastly.picsum.photos/id/15/2500/1667.jpg?hmac=Lv03D1Y3AsZ9L2tMMC1KQZekBVaQSDc1waqJ54IHvo4")

        return remember {
            BaseTabOptions(
                index = 5u,
                title = title,
                selectedIcon = icon,
                unselectedIcon = icon
            )
        }
    }

    override fun Content(changed: Int, composer: Composer) {
        composer.startRestartGroup(1570549934)
        if ((changed and 1) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val viewModel = koinInject<ScreenResultProvider>()
            Navigator(
                screen = PagerViewModel(),
                content = composableLambda(composer, 1453952503, true, NavigatorContent(viewModel, 4))
            )
        }
        // The restart callback carries kind 4, which TabContentLambda's default branch routes back
        // to ProfileTab.Content.
        composer.endRestartGroup()?.updateScope(TabContentLambda(this, changed, 4))
    }
}
