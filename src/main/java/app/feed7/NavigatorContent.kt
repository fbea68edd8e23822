/*
 * Renders a tab's Navigator inside a Voyager SlideTransition, choosing the tab by kind, and gives
 * each transition a TabSlideTransition with the same kind. Kinds 0, 1 and 3 also store the
 * navigator in ChatTab, SecondTab or FeedTab through a LaunchedEffect keyed on it, so a new
 * navigator is stored again. For kind 2 and any other kind, TabSlideTransition stores the
 * navigator instead.
 */
package app.feed7

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambda
import app.analytics.ScreenResultProvider
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.transitions.SlideTransition

internal class NavigatorContent(
    private val viewModel: ScreenResultProvider,
    private val kind: Int
) : Function3<Navigator, Composer, Int, Unit> {
    override fun invoke(step: Navigator, composer: Composer, changed: Int) {
        var mask = changed
        // When bits 1 to 3 of changed are all clear, the composer is asked whether step changed: 4
        // is added if it did, 2 if it did not.
        if ((changed and 0xe) == 0) {
            mask = mask or if (composer.changed(step)) 4 else 2
        }
        // Example: changed 16 with an unchanged step gives mask 18, and 18 and 0x5b is 18, so a
        // skipping composer skips; with changed 0 the mask is 2 and the body runs.
        if ((mask and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            when (kind) {
                0 -> {
                    LaunchedEffect(step) {
                        ChatTab.navigator = step
                    }
                    SlideTransition(
                        step,
                        content = composableLambda(composer, -1022606917, true, TabSlideTransition(viewModel, step, 0))
                    )
                }
                1 -> {
                    LaunchedEffect(step) {
                        SecondTab.navigator = step
                    }
                    SlideTransition(
                        step,
                        content = composableLambda(composer, -17535493, true, TabSlideTransition(viewModel, step, 1))
                    )
                }
                2 -> {
                    SlideTransition(
                        step,
                        content = composableLambda(composer, -1216180959, true, TabSlideTransition(step, viewModel, 2))
                    )
                }
                3 -> {
                    LaunchedEffect(step) {
                        FeedTab.navigator = step
                    }
                    SlideTransition(
                        step,
                        content = composableLambda(composer, 666430683, true, TabSlideTransition(viewModel, step, 3))
                    )
                }
                else -> {
                    SlideTransition(
                        step,
                        content = composableLambda(composer, 1440007081, true, TabSlideTransition(step, viewModel, 4))
                    )
                }
            }
        }
    }
}
