/*
 * Forwards post-scroll, pre-fling and post-fling calls to a ScrollNode obtained by passing node to
 * f_2.U, but only while node's G flag is set. A null node, a cleared G or a null result from f_2.U
 * makes the call answer a zero value, y_2(0L) or o0.e_2(0L), instead.
 */
package app.scroll

import Gh.F_2
import d1.y_2
import z0.f_2

class NestedScrollDispatcher {
    internal var node: ScrollNode? = null

    // Supplies the scope returned by [coroutineScope]; by default it yields [scope].
    internal var scopeSupplier: () -> Any? = ActionRunnable(this, 0)
    internal var scope: F_2? = null

    /**
     * Throws IllegalStateException whenever the supplier gives null, as the default supplier does
     * before scope is assigned.
     */
    val coroutineScope: F_2
        get() = scopeSupplier() as F_2? ?: error(
            "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
        )

    suspend fun dispatchPostFling(consumed: y_2, available: y_2) =
        node?.takeIf { it.G }?.let { f_2.U(it) as ScrollNode? }?.onPostFling(
          consumed,
          available,
        )
            ?: y_2(0L)

    fun dispatchPostScroll(
        consumed: o0.e_2,
        available: o0.e_2,
        source: Int
    ) = node?.takeIf { it.G }?.let { f_2.U(it) as ScrollNode? }
        ?.onPostScroll(consumed, available, source)
        ?: o0.e_2(0L)

    suspend fun dispatchPreFling(available: y_2) =
        node?.takeIf { it.G }?.let { f_2.U(it) as ScrollNode? }?.onPreFling(available)
            ?: y_2(0L)
}
