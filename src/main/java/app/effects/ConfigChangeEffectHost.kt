/*
 * Provides a disposable effect that is kept across activity recreation. The composable finds the
 * hosting Activity by unwrapping the current context and remembers a ConfigChangeEffect keyed on
 * that holder and the caller's key.
 */
package app.effects

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

internal object ConfigChangeEffectHost {
    /**
     * Every effect block is run against this one shared scope.
     */
    val scope = DisposableEffectScope()

    /** Like a disposable effect, but not disposed while the activity changes its configuration. */
    @Composable
    @NonRestartableComposable
    fun ConfigAwareDisposableEffect(
        key: Any?,
        effect: DisposableEffectScope.() -> DisposableEffectResult,
    ) {
        val context = LocalContext.current
        val activityHolder =
            remember(context) {
                val activity =
                    run {
                        var ctx: Context = context
                        // Follows baseContext links while the context is a wrapper; reaching a
                        // non-wrapper gives null, and then the effect is always disposed when
                        // forgotten.
                        while (ctx is ContextWrapper) {
                            if (ctx is Activity) {
                                return@run ctx
                            }
                            ctx = ctx.baseContext
                        }
                        null
                    }
                ActivityHolder(activity)
            }

        // A new key or context forgets the old observer, which disposes its effect, and runs the
        // new block.
        remember(activityHolder, key) {
            ConfigChangeEffect(activityHolder, effect)
        }
    }
}
