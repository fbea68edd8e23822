package app.effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.RememberObserver

/**
 * Remembered in composition; the effect survives an activity recreation for a configuration change
 * instead of being disposed.
 */
internal class ConfigChangeEffect(
    private val configurationChecker: ActivityHolder,
    private val effect: DisposableEffectScope.() -> DisposableEffectResult,
) : RememberObserver {
    private var composition: DisposableEffectResult? = null

    override fun onRemembered() {
        // Every instance runs its effect in the one shared scope from the host.
        composition = ConfigChangeEffectHost.scope.effect()
    }

    override fun onAbandoned() {
        // Do nothing, we only care about when we are removed from composition.
    }

    override fun onForgotten() {
        val composition = composition
        if (composition != null) {
            // A null activity counts as not changing configuration, so the effect is disposed.
            if (configurationChecker.activity?.isChangingConfigurations == true) {
                // Do nothing so that the effect won't get disposed on configuration changes.
            } else {
                composition.dispose()
            }
        }
        // Cleared in both branches, so a later forget never disposes the same result twice.
        this.composition = null
    }
}
