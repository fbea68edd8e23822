// Stand-in: Lottie's value callback and its frame info, under the names app/ui/mapping's
// ScaledValueSource uses: a source that gives a value for an animation frame. No animation is
// played on this host; a source with nothing set gives null.
package frames

/** What a frame's value is asked with. */
open class FrameInfo

open class FrameValueSource {
    open fun evaluate(frameInfo: FrameInfo): Any? = null
}
