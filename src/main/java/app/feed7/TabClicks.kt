/*
 * Turns the view model's event maps into tab-click handling. TabClickValues takes the tabClick
 * entry from each map, TabClickFlags drops every value that is not a Boolean, and TabClickParam
 * acts on each true. A tab that is chosen again first pops its navigator back to the root, and
 * only when it is already on the root does the shown list scroll to the top.
 */
package app.feed7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.analytics.ScreenResultProvider
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.scroll.ScrollToTopEvents
import org.koin.core.context.GlobalContext

/** The values posted under [key] (null where a map lacks it), one for each map of [source]. */
class TabClickValues(
    private val source: Flow<Map<String, Any?>>,
    private val key: String,
) : Flow<Any?> {
    /**
     * Collects source once per collector, with MapValueCollector looking up the key in each map.
     * The flow ends when source ends.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect(MapValueCollector(collector, key))
}

/** Only the Boolean values of [source]: the tab clicks. */
class TabClickFlags(
    private val source: Flow<Any?>,
) : Flow<Any?> {
    /**
     * BooleanFilterCollector passes on only the Boolean values, so nulls from a missing key never
     * arrive downstream.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect(BooleanFilterCollector(collector))
}

/**
 * Each per-tab name refers to the same two classes, so no tab has behaviour of its own.
 */
typealias HomeTabClickValues = TabClickValues
typealias HomeTabClickFlags = TabClickFlags
typealias SecondTabClickValues = TabClickValues
typealias SecondTabClickFlags = TabClickFlags
typealias ProfileTabClickValues = TabClickValues
typealias ProfileTabClickFlags = TabClickFlags

/**
 * A click on the bottom bar while this tab's content shows (the tab chosen again): its navigator
 * goes back to the tab's first screen, or there the shown list scrolls to its top. [kind] is the tab's number in the tabs' shared lambdas.
 */
class TabClickParam(
    private val navigator: Navigator,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * A false or non-Boolean value does nothing. ScrollToTopEvents comes from Koin's global
     * context, so Koin must already be started.
     */
    override suspend fun emit(value: Any?) {
        // On the tab's first screen already, the shown list goes back to its top (ScrollToTopEvents)
        if (value == true) { if (navigator.canPop) navigator.popUntilRoot() else GlobalContext.get().get<ScrollToTopEvents>().scrollToTop() }
    }
}

// Forwards the boolean "tabClick" events of the view model to the feed tab's navigator (kind 3).
internal suspend fun FeedTabClickEffect(viewModel: ScreenResultProvider, navigator: Navigator) {
    // Suspends until the events flow ends or the calling coroutine is cancelled.
    TabClickFlags(TabClickValues(viewModel.events, "tabClick")).collect(TabClickParam(navigator, 3))
}

// Forwards the boolean "tabClick" events of the view model to the scaffold tab's navigator (kind 2).
internal suspend fun ScaffoldTabClickEffect(viewModel: ScreenResultProvider, navigator: Navigator) {
    // Uses the same chain as the feed tab, pointed at the scaffold tab's navigator.
    TabClickFlags(TabClickValues(viewModel.events, "tabClick")).collect(TabClickParam(navigator, 2))
}

/** The feed tab's navigator content, as the tabs' shared lambda draws it (kind 3). */
@Composable
fun FeedTabContent(navigator: Navigator, controller: ScreenResultProvider) =
    NavigatorContent(controller, 3).invoke(navigator, currentComposer, 0)
