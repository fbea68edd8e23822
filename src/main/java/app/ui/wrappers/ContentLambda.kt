/*
 * Captures the arguments of a lazy-row content call so the call can be run again later as a plain
 * two-argument function. The untyped invoke casts its arguments to a Composer and an Int. The
 * typed invoke then forwards every stored field plus that composer to IndexedReduction, in the
 * same order each time.
 */
package app.ui.wrappers

import app.dispatch.ContentArrangement
import app.dispatch.ItemArrangement
import app.dispatch.Spacing
import app.lists.IndexedReduction
import app.scroll.ScrollBehavior
import app.ui.core.ContentAlignment
import app.ui.core.ItemAlignment
import app.ui.core.UiModifier
import app.ui.page.Composer
import app.ui.page.refreshFlags
import kotlin.jvm.internal.Lambda

class ContentLambda(
    val modifier: UiModifier,
    val scope: LazyRowScope,
    val spacing: Spacing,
    val enabled: Boolean,
    val reversed: Boolean,
    val scrollBehavior: ScrollBehavior,
    val scrollEnabled: Boolean,
    val level: Int,
    val itemAlignment: ItemAlignment,
    val itemArrangement: ItemArrangement,
    val contentAlignment: ContentAlignment,
    val contentArrangement: ContentArrangement,
    val contentFactory: Function1<Any?, Any?>,
    val flags: Int,
    val sizeFlags: Int,
    val extraFlags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(a: Any?, b: Any?): Any? {
        // Arguments must be a Composer and a Number; anything else throws ClassCastException
        // before any work is done.
        invoke(a as Composer, (b as Number).toInt())
        return Unit
    }

    operator fun invoke(composer: Composer, compositionToken: Int) {
        // Bit 0 is forced on in the first flag word only, so flags 6 reach refreshFlags as 7;
        // sizeFlags is refreshed as is and extraFlags goes through raw.
        IndexedReduction(modifier, scope, spacing, enabled, reversed, scrollBehavior, scrollEnabled, level, itemAlignment,
            itemArrangement, contentAlignment, contentArrangement, contentFactory, composer, refreshFlags(flags or 0x1),
            refreshFlags(sizeFlags), extraFlags)
    }

}
