// Stand-in: Coil's view size resolver's pre-draw listener, under the name app/layout's ViewSize uses:
// before each draw it measures the view; once both sides have a size, it stops listening and hands
// the size to the waiting resolve.
package app.layout

import android.view.ViewTreeObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class Interest(
    private val viewSize: ViewSize,
    private val observer: ViewTreeObserver,
    private val continuation: CancellableContinuation<Size>,
) : ViewTreeObserver.OnPreDrawListener {
    private var resumed = false

    override fun onPreDraw(): Boolean {
        val size = viewSize.measure()
        if (size != null) {
            if (observer.isAlive) observer.removeOnPreDrawListener(this)
            else viewSize.view.viewTreeObserver.removeOnPreDrawListener(this)
            if (!resumed) {
                resumed = true
                continuation.resume(size)
            }
        }
        return true
    }
}
