/*
 * Companion helpers that build inset-based objects and tie one shared NodeSlot to each View in the
 * current composition. The factories read the insets of the requested type. obtainViewHolder keys
 * a remembered DispatchLambda on the slot and the view, then registers it as a disposable effect.
 */
package app.dispatch

import android.view.View
import androidx.compose.ui.platform.LocalView
import insetvalues.Insets
import kotlin.jvm.internal.DefaultConstructorMarker
import androidx.compose.runtime.Composer
import runtime.ComposerSentinels
import runtime.CompositionStateKt
import windowinsets.WindowInsetsData

class ViewCompositionHelper(marker: DefaultConstructorMarker?) {
    companion object {
        @JvmStatic
        fun createWithOwner(helper: ViewCompositionHelper, insets: WindowInsetsData?, type: Int, name: String?): AnalyticsInstance =
            AnalyticsInstance(type, name).also { e -> insets?.let { e.update(it, type) } }

        @JvmStatic
        fun createResolved(helper: ViewCompositionHelper, insets: WindowInsetsData?, type: Int, name: String?): UpdateProfileTextAContinuation =
            UpdateProfileTextAContinuation(SpacerKt.toInsetsValues(insets?.impl?.insetsFor(type) ?: Insets.NONE), name)

        @JvmStatic
        fun obtainViewHolder(r: Composer): NodeSlot {
            val view = r.consume(LocalView) as View
            // viewMap is shared, so lookup and insertion happen under its lock, and a view gets
            // one slot however many compositions ask for it.
            val slot = synchronized(NodeSlot.viewMap) {
                NodeSlot.viewMap.getOrPut(view) {
                    NodeSlot(
                        null,
                        view,
                        null
                    )
                } as NodeSlot
            }

            val `$dirty$iv` = r.changed(slot) or r.changed(view)
            var value = r.rememberedValue()
            // The lambda is rebuilt when the slot or the view changed, or when nothing has been
            // remembered yet.
            if (`$dirty$iv` ||
                (value === ComposerSentinels.EMPTY)
            ) {
                value = DispatchLambda(slot, 0, view)
                r.updateRememberedValue(value)
            }
            @Suppress("UNCHECKED_CAST")
            CompositionStateKt.disposableEffect(
                slot,
                value as Function1<Any?, Any?>,
                r
            )
            return slot
        }
    }
}
