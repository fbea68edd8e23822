// Stand-in for Voyager's navigator (cafe.adriel.voyager.navigator) on the stand-in UI runtime: a
// stack of screens in a state, the last one shown; back pops it.
package cafe.adriel.voyager.navigator

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.staticCompositionLocalOf
import cafe.adriel.voyager.core.screen.Screen

open class Navigator(initial: List<Screen>, @JvmField val parent: Navigator? = null) {
    private val stack = mutableStateOf(initial)
    /** The view models of each screen in the stack, kept while it is covered and dropped when it is popped. */
    private val stores = HashMap<String, MutableMap<String, Any>>()
    val items: List<Screen> get() = stack.value
    val lastItem: Screen get() = items.last()
    val lastItemOrNull: Screen? get() = items.lastOrNull()
    val size: Int get() = items.size
    val canPop: Boolean get() = items.size > 1
    /** The navigator's key, which its state keys and its registration go by. */
    val key: String = "Navigator#" + System.identityHashCode(this)
    /** The keys of the saveable states provided under this navigator (its screens' content). */
    val stateKeys: MutableSet<String> = java.util.Collections.synchronizedSet(LinkedHashSet())
    val stateHolder: SaveableStateHolder = SaveableStateHolder()

    // The app's calls under their other names: the shown screen, a push, a pop.
    fun currentScreen(): Screen = lastItem
    fun current(): Screen = lastItem
    val current: Screen get() = lastItem
    fun navigate(item: Screen) = push(item)
    fun navigateTo(item: Screen) = push(item)
    fun navigateBack(): Boolean = pop()
    fun goBack(): Boolean = pop()

    infix fun push(item: Screen) { stack.value = items + item }
    infix fun push(items: List<Screen>) { stack.value = this.items + items }
    infix fun replace(item: Screen) { stack.value = items.dropLast(1) + item }
    infix fun replaceAll(item: Screen) { stack.value = listOf(item) }
    infix fun replaceAll(items: List<Screen>) { stack.value = items }
    fun pop(): Boolean { if (!canPop) return false; stack.value = items.dropLast(1); return true }
    /**
     * Keeps the root here, unlike Voyager's popAll, which empties the stack.
     */
    fun popAll() { popUntilRoot() }
    fun popUntilRoot() { stack.value = items.take(1) }
    fun popUntil(predicate: (Screen) -> Boolean): Boolean {
        val i = items.indexOfLast(predicate)
        if (i < 0) return false
        stack.value = items.take(i + 1); return true
    }

    /** Drops the screen's view models, as a tab host does for tabs it no longer shows. */
    fun dispose(screen: Screen) { stores.remove(screen.key) }

    /** Shows the screen on top, in a group of its own, with its own view model store; [content] draws it. */
    fun showCurrent(content: (Screen) -> Unit = { it.Content() }) {
        val screen = lastItem
        val keys = items.map { it.key }.toSet()
        // Drops the stores of screens gone from the stack, whatever disposeBehavior says: after
        // [A, B] pops to [A], B's view models go at the next showCurrent.
        stores.keys.retainAll(keys)
        val store = stores.getOrPut(screen.key) { HashMap() }
        val c = currentComposer
        c.startGroup(screen.key)
        try {
            CompositionLocalProvider(LocalViewModelStore provides store) { content(screen) }
        } finally { c.endGroup() }
    }
}

val LocalNavigator: ProvidableCompositionLocal<Navigator?> = staticCompositionLocalOf { null }

/** Where the shown screen keeps its view models (koinViewModel), by class and key. */
val LocalViewModelStore: ProvidableCompositionLocal<MutableMap<String, Any>?> = staticCompositionLocalOf { null }

val ProvidableCompositionLocal<Navigator?>.currentOrThrow: Navigator
    get() = current ?: error("no navigator here")

fun CurrentScreen() { LocalNavigator.currentOrThrow.showCurrent() }

fun Navigator(
    screen: Screen,
    disposeBehavior: Any? = null,
    onBackPressed: ((Screen) -> Boolean)? = { true },
    key: String? = null,
    content: (Navigator) -> Unit = { CurrentScreen() },
) = Navigator(listOf(screen), disposeBehavior, onBackPressed, key, content)

fun Navigator(
    screens: List<Screen>,
    disposeBehavior: Any? = null,
    onBackPressed: ((Screen) -> Boolean)? = { true },
    key: String? = null,
    content: (Navigator) -> Unit = { CurrentScreen() },
) {
    val parent = LocalNavigator.current
    // Made under its obfuscated name, which the compiled form casts to.
    val navigator = remember { Z2.a_2(screens, parent) }
    // Pops only this navigator; Voyager's handler pops the parent when this one is at its root.
    BackHandler(enabled = navigator.canPop && onBackPressed != null) {
        if (onBackPressed?.invoke(navigator.lastItem) == true) navigator.pop()
    }
    CompositionLocalProvider(LocalNavigator provides navigator) { content(navigator) }
}

/** The same for any other composition local (the keyboard controller), as Voyager's own is generic. */
@get:JvmName("currentOrThrowAny")
val <T : Any> ProvidableCompositionLocal<T?>.currentOrThrow: T
    get() = current ?: error("no value here")
