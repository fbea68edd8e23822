/*
 * Evaluates a per-frame value in one of two ways chosen by kind: 0 treats source as a
 * FrameValueSource and multiplies its Float by 2.55 (100f gives 255f, null stays null); any other
 * kind calls source as a function of FrameInfo.
 */
package app.ui.mapping

import frames.FrameInfo
import frames.FrameValueSource

class ScaledValueSource(val source: Any, val kind: Int): FrameValueSource() {
    override fun evaluate(frameInfo: FrameInfo): Any? {
        return when (kind) {
            0 -> {
                (source as FrameValueSource)
                    .evaluate(frameInfo)
                    .let { it as Float? }
                    ?.times(2.55f)
            }
            else -> {
                (source as (FrameInfo) -> Any?).invoke(frameInfo)
            }
        }
    }
}
