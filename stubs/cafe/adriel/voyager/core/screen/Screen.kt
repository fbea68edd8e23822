// Stand-in for Voyager's screens (cafe.adriel.voyager.core.screen) on the stand-in UI runtime.
package cafe.adriel.voyager.core.screen

import androidx.compose.runtime.Composer
import java.util.concurrent.atomic.AtomicInteger

typealias ScreenKey = String

private val nextKey = AtomicInteger()
val uniqueScreenKey: ScreenKey get() = "Screen#${nextKey.getAndIncrement()}"

interface Screen : java.io.Serializable, X2.a_2 {
    /**
     * Per instance, unlike Voyager's class-name key; deserialization gives a new one.
     */
    val key: ScreenKey get() = this::class.qualifiedName + "@" + System.identityHashCode(this)
    fun Content()

    /** The compiled form's call: flags first, then the composer (the one composing). */
    fun Content(changedFlags: Int, composer: Composer) = Content()
    fun Content(composer: Composer, changed: Int) = Content()
}
