/*
 * Resolves a View's size in pixels as a DimensionResolver, subtracting padding when includePadding
 * is set. resolve first tries measure synchronously. When a side cannot yet be determined, it
 * suspends and registers an Interest pre-draw listener on the view's ViewTreeObserver, removing
 * that listener again if the coroutine is cancelled. measure turns each side into a Dimension
 * through resolveDimension.
 */
package app.layout

import android.view.View
import android.view.ViewGroup.LayoutParams

import androidx.annotation.Px

import kotlinx.coroutines.suspendCancellableCoroutine

class ViewSize(
        val view: View,
        val includePadding: Boolean,
) : DimensionResolver {

    override suspend fun resolve(): Size {
        // A null from measure means a side is not known yet, so the coroutine waits for a pre-draw
        // pass instead of returning immediately.
        return measure() ?: suspendCancellableCoroutine { continuation ->
            val observer = view.viewTreeObserver
            val preDrawListener = Interest(this@ViewSize, observer, continuation)
            observer.addOnPreDrawListener(preDrawListener)
            continuation.invokeOnCancellation {
                when {
                    // A ViewTreeObserver that is no longer alive throws when used, so removal
                    // falls back to the view's current observer.
                    observer.isAlive -> observer.removeOnPreDrawListener(preDrawListener)
                    else -> view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                }
            }
        }
    }

    fun measure(): Size? {
        // Missing layout params count as MATCH_PARENT, which defers to the measured width; if
        // either side is null, measure returns null.
        val width = resolveDimension(
                layoutSize = view.layoutParams?.width ?: LayoutParams.MATCH_PARENT,
                measurement = view.width,
                padding = if (includePadding) view.paddingLeft + view.paddingRight else 0,
        ) ?: return null
        val height = resolveDimension(
                layoutSize = view.layoutParams?.height ?: LayoutParams.MATCH_PARENT,
                measurement = view.height,
                padding = if (includePadding) view.paddingTop + view.paddingBottom else 0,
        ) ?: return null
        return Size(width, height)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewSize) return false
        if (view != other.view) return false
        if (includePadding != other.includePadding) return false
        return true
    }

    override fun hashCode(): Int {
        var result = view.hashCode()
        result = 31 * result + includePadding.hashCode()
        return result
    }

    companion object {
        fun resolveDimension(@Px layoutSize: Int, @Px measurement: Int, @Px padding: Int): Dimension? {
            return when (layoutSize) {
                // WRAP_CONTENT yields Undefined regardless of measurement and padding.
                LayoutParams.WRAP_CONTENT -> Undefined
                else -> when {
                    // A fixed layout size wins, so 300 with padding 20 gives Pixels(280).
                    // MATCH_PARENT is negative, so it falls through to the measurement. A view not
                    // yet laid out, with width 0, gives null.
                    layoutSize - padding > 0 -> Pixels(layoutSize - padding)
                    measurement - padding > 0 -> Pixels(measurement - padding)
                    else -> null
                }
            }
        }
    }
}
