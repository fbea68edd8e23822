// Voyager's navigator under its obfuscated package Z2: one class with
// cafe.adriel.voyager.navigator.Navigator, with the short member names the compiled form calls.
package Z2

import androidx.compose.runtime.Composer
import cafe.adriel.voyager.core.screen.Screen

/** The readable name under the obfuscated package, which some Java files import. */
open class Navigator(initial: List<Screen>, parent: cafe.adriel.voyager.navigator.Navigator?) :
    cafe.adriel.voyager.navigator.Navigator(initial, parent)

/** The navigator the stand-in makes: f = push, c = lastItem, d = pop, h = replaceAll (a tab chosen). */
class a_2(initial: List<Screen>, parent: cafe.adriel.voyager.navigator.Navigator?) : Navigator(initial, parent) {
    fun f(screen: Screen) = push(screen)
    fun c(): Screen = lastItem
    fun d(): Boolean = pop()
    fun h(screen: Screen) = replaceAll(screen)
    /** a = dispose a screen's state, b = the stack's screens. */
    fun a(screen: X2.a_2) = dispose(screen as Screen)
    fun b(): List<X2.a_2> = items
    /** The parent navigator (the field d; the method d() pops). */
    val d: a_2? get() = parent as? a_2
}

/** The dispose behaviour a navigator is given (kept, nothing is disposed early). */
data class b_2(val disposeNestedNavigators: Boolean, val disposeSteps: Boolean)

/** The compiled form's Navigator(screen, disposeBehavior, onBackPressed, key, content, composer, changed, defaults). */
object e_2 {
    /**
     * disposeBehavior and onBackPressed are ignored in this stub; Voyager's Navigator uses both,
     * one for disposing screens and one for back presses.
     */
    @JvmStatic fun a(screen: Screen, disposeBehavior: Any?, onBackPressed: Any?, key: String?, content: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = cafe.adriel.voyager.navigator.Navigator(screen, key = key) { nav ->
        @Suppress("UNCHECKED_CAST")
        if (content is Function3<*, *, *, *>) (content as Function3<Any?, Any?, Any?, Any?>)(nav, composer, 0)
        else cafe.adriel.voyager.navigator.CurrentScreen()
    }
}

/** A tab's navigator: the tab shown is the one on top. */
fun a(tab: Screen, disposeBehavior: b_2, tabDisposable: Any?, key: String, content: (a_2) -> Unit) =
    cafe.adriel.voyager.navigator.Navigator(tab, key = key) { content(it as a_2) }

/** The default key of a tab navigator. */
fun c(): String = "TabNavigator"
