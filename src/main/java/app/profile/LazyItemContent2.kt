/*
 * Renders one entry of a lazy list of FeedResult items as a clickable, bordered card whose inner
 * content is PostCardContent. From the item it takes the thumbnail size of the first image with a
 * nonzero height and the first reaction key whose value is non-empty. The theme flag picks the
 * border and container colors. Compose's changed bits decide whether the whole entry can be
 * skipped, and the first entry gets an extra leading call before its card. Card clicks go to
 * PostClickAction with the size callback, while onClick, lazyState and samePost pass through to
 * PostCardContent.
 */
package app.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.feed.model.FeedResult
import app.feed.action.PostActionsState
import app.ui.components.noRippleClickable
import app.ui.theme.BorderColorActive
import app.ui.theme.BorderColorInactive

class LazyItemContent2(
    @JvmField val items: List<FeedResult?>,
    @JvmField val theme: Boolean,
    @JvmField val size: (Int) -> Unit,
    @JvmField val onClick: (Int) -> Unit,
    @JvmField val lazyState: PostActionsState,
    @JvmField val samePost: (Int) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // With no caller info for scope, 4 marks it changed and 2 unchanged; for index the same
        // pair is 32 and 16, e.g. changed=0 with both unchanged gives dirty 18.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // 0x93 is 147 (128+16+2+1), so a skip needs the 2 and 16 unchanged bits and 128 set, the
        // low force bit clear, and a composer that permits skipping.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = items[index]
            // This outer group stays open across the whole card and is closed only after it is
            // emitted, so every exit path must reach that end call.
            composer.startReplaceableGroup(1553655636)
            composer.startReplaceableGroup(-642629755)
            // Only the first entry gets the leading call with 6f; it sits in its own group because
            // it is conditional.
            if (index == 0) {
                B.g_2.c(composer, androidx.compose.foundation.layout.c_2.h(i0.o_2.c, 6f))
            }
            composer.endReplaceableGroup()

            val img = item?.images
            // first image whose height is set
            val orientation = img?.firstOrNull { it?.thumbnailHeight != 0f }
            val height = orientation?.thumbnailHeight ?: 0f
            // Without a match, height is 0f and width 250f; an image with height 180f and width
            // 320f gives exactly those.
            val width = orientation?.thumbnailWidth ?: 250f
            val reactions = item?.ownReactions
            var reaction: String? = null
            if (reactions != null) {
                // filterValues keeps the map's order, so {"like": [], "love": [x]} yields "love",
                // and an all-empty map yields null.
                val filtered = reactions.filterValues { it.isNullOrEmpty().not() }
                reaction = filtered.keys.firstOrNull()
            }

            val fillWidth = androidx.compose.foundation.layout.c_2.f(i0.o_2.c, 1.0f)
            // The same 30f radius drives the clip, the border and the card shape, so their corners
            // line up.
            val cornerRadius = 30f
            val padded = androidx.compose.foundation.layout.a_2.n(Xf.x_2.p(fillWidth, H.f_2.a(cornerRadius)), 12f, 5f)
            val bordered = Xh.r_2.o(padded, 1f, if (theme) BorderColorActive else BorderColorInactive, H.f_2.a(cornerRadius))
            // The click handler gets the size callback and the raw item, which may be null.
            val clickableModifier = noRippleClickable(bordered, PostClickAction(size, item, 0))
            val shape = H.f_2.a(cornerRadius)
            val elevation = z0.f_2.L(3f, composer, 62)
            // consume is reached only when theme is true, so it sits in its own group to keep slot
            // positions stable when theme flips.
            composer.startReplaceableGroup(-642573886)
            val containerColor: Long
            if (theme) {
                containerColor = (composer.consume(U.b0_2.a) as U.Z_2).b
            } else {
                containerColor = p0.C_2.g
            }
            composer.endReplaceableGroup()
            val colors = z0.f_2.R(containerColor, composer)

            // PostCardContent receives the derived reaction and sizes together with all three
            // pass-through callbacks.
            E3.h_2.f(
                clickableModifier,
                shape,
                colors,
                elevation,
                e0.b_2.d(
                    1182504815,
                    composer,
                    PostCardContent(item, reaction, height, width, onClick, lazyState, size, samePost, 0)
                ),
                composer,
                0x6000,
                0
            )
            composer.endReplaceableGroup()
        }
    }
}
