// Stand-in for Voyager's screens (cafe.adriel.voyager.core.screen) on the stand-in UI runtime.
package cafe.adriel.voyager.core.screen

import java.util.concurrent.atomic.AtomicInteger

typealias ScreenKey = String

private val nextKey = AtomicInteger()
val uniqueScreenKey: ScreenKey get() = "Screen#${nextKey.getAndIncrement()}"

interface Screen : java.io.Serializable {
    val key: ScreenKey get() = this::class.qualifiedName + "@" + System.identityHashCode(this)
    fun Content()
}
