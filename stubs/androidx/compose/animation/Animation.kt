// Stand-in for Compose animation (androidx.compose.animation): content shows or hides at once.
package androidx.compose.animation

import androidx.compose.runtime.emitContainer
import androidx.compose.ui.Modifier

interface AnimatedVisibilityScope { companion object : AnimatedVisibilityScope }
open class EnterTransition { operator fun plus(other: EnterTransition) = this }
open class ExitTransition { operator fun plus(other: ExitTransition) = this }
fun fadeIn(animationSpec: Any? = null, initialAlpha: Float = 0f) = EnterTransition()
fun fadeOut(animationSpec: Any? = null, targetAlpha: Float = 0f) = ExitTransition()
fun expandVertically(animationSpec: Any? = null) = EnterTransition()
fun shrinkVertically(animationSpec: Any? = null) = ExitTransition()
fun slideInVertically(animationSpec: Any? = null, initialOffsetY: (Int) -> Int = { -it / 2 }) = EnterTransition()
fun slideOutVertically(animationSpec: Any? = null, targetOffsetY: (Int) -> Int = { -it / 2 }) = ExitTransition()

/**
 * Content is emitted only while visible, with no transitions; Compose animates it in and keeps it
 * through its exit animation.
 */
fun AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn(),
    exit: ExitTransition = fadeOut(),
    label: String = "AnimatedVisibility",
    content: AnimatedVisibilityScope.() -> Unit,
) { if (visible) emitContainer("box", modifier) { AnimatedVisibilityScope.content() } }
