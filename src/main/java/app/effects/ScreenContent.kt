package app.effects

import androidx.compose.runtime.Composable
import app.screen.Screen

/** [Interest] that shows the content as it is and keeps nothing to release per screen. */
internal object ScreenContent : Interest {
    /**
     * Nothing is held per screen, so disposing has nothing to release.
     */
    override fun onDispose(screen: Screen) = Unit

    @Composable
    override fun invoke(
        provideContent: @Composable (String, @Composable () -> Unit) -> Unit,
        content: @Composable () -> Unit,
    ) {
        // The provider callback is never used here; the content is shown without any key or saved
        // state.
        content()
    }
}
