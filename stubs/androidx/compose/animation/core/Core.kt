// Stand-in for Compose animation core (androidx.compose.animation.core): values reach their target at once.
package androidx.compose.animation.core

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp

class TweenSpec<T>(val durationMillis: Int, val delayMillis: Int)
fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Any? = null) = TweenSpec<T>(durationMillis, delayMillis)

private fun <T> reached(target: T): State<T> = remember { mutableStateOf(target) }.apply { value = target }

/**
 * Returns the target at once and ignores spec and listener, where Compose animates toward it over
 * time.
 */
fun animateFloatAsState(targetValue: Float, animationSpec: Any? = null, visibilityThreshold: Float = 0.01f, label: String = "",
    finishedListener: ((Float) -> Unit)? = null,
): State<Float> = reached(targetValue)
fun animateDpAsState(targetValue: Dp, animationSpec: TweenSpec<Dp>? = null, label: String = "", finishedListener: ((Dp) -> Unit)? = null,
): State<Dp> = reached(targetValue)
