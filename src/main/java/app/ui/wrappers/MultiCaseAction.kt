/*
 * Packs twelve unrelated zero-argument actions into one class. Kind selects the branch, and first,
 * second and third are cast to whatever that branch needs, so a wrong pairing of kind and
 * arguments fails with ClassCastException. The branches cover building a lazy item provider,
 * bring-into-view bounds, a layout node's placement pass, drawing, opening link targets, listener
 * removal, panel expansion, a tracked-value check, certificate-chain cleaning, outline creation
 * and draining a scrolling node's requests. Several return Unit; others return bounds, booleans,
 * providers or certificate lists.
 */
package app.ui.wrappers

import android.view.View
import app.anim.ValueTracker
import app.dispatch2.RangeItemRepository
import app.geometry.Bounds
import app.graphics.Canvas
import app.graphics.Outline
import app.graphics.draw.DrawScope
import app.graphics.layer.GraphicsLayer
import app.ipc.CoroutineLauncher
import app.layout.Coordinates
import app.net.CertPinner
import app.net.Endpoint
import app.net.HandshakeInfo
import app.node.ChildActions
import app.node.DrawNode
import app.node.LayoutNode
import app.node.MeasureOwner
import app.node.NodeDrawScope
import app.node.NodeState
import app.node.PlaceableDelegate
import app.panel.ExpandBlock
import app.panel.PanelState
import app.panel.PanelValue
import app.platform.AttachListener
import app.platform.HostView
import app.platform.PoolingListener
import app.platform.UriOpener
import app.pooling.listenerHolder
import app.ranges.IndexRange
import app.relocation.RelocationNode
import app.scroll.Request
import app.scroll.ScrollAnimator
import app.scroll.ScrollSpec
import app.scroll.ScrollingNode
import app.shapes.ShapeNode
import app.tasks.TaskScope
import app.text.Annotated
import app.text.OpenableTarget
import app.ui.page.AnimatedFloatState
import app.unit.SizeValue
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class MultiCaseAction(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // A new repository is built from the range in effect at call time, so each call
                // yields a new LazyItemProvider; results for the same provider still compare
                // equal.
                val value = (first as AnimatedFloatState).value as ItemProvider
                val scope = second as LazyRowScope
                val repository = RangeItemRepository(scope.rangeHolder.rangeState.value as IndexRange, value)
                return LazyItemProvider(scope, value, third as ItemScopeHolder, repository)
            }
            1 -> {
                var bounds: Bounds? = null
                val node = first as RelocationNode
                // Returns null when the node has no local rect; otherwise the rect is moved
                // against the relocation offset computed for the current viewport.
                val rect = RelocationNode.localRect(node, second as Coordinates, third as () -> Bounds?)
                if (rect != null) {
                    val scrollNode = node.parentNode as ScrollingNode
                    val size = scrollNode.viewportSize
                    // A viewport size equal to packed 0L is treated as not yet placed, and check
                    // then throws IllegalStateException with the message below.
                    check(!SizeValue.sameAs(size, 0L)) {
                        "Expected BringIntoViewRequester to not be used before parents are placed."
                    }
                    val offset = scrollNode.relocationOffset(rect, scrollNode.viewportSize)
                    // Flipping both sign bits negates the packed offset
                    bounds = rect.translate(offset xor -0x7fffffff80000000L)
                }
                return bounds
            }
            2 -> {
                val delegate = first as PlaceableDelegate
                val state = delegate.nodeState
                state.nextChildIndex = 0
                val children = state.node.children()
                val count = children.size
                // Each child's last order is saved and its placeOrder set to Int.MAX_VALUE, so a
                // child that this pass does not place keeps that marker; a usage of 2 is moved to
                // 3.
                if (count > 0) {
                    val content = children.content
                    var index = 0
                    do {
                        val child = (content[index] as LayoutNode).layoutStates.placeDelegate!!
                        child.previousPlaceOrder = child.placeOrder
                        child.placeOrder = Int.MAX_VALUE
                        if (child.usage == 2) {
                            child.usage = 3
                        }
                    } while (++index < count)
                }
                // beforePlacement and afterPlacement bracket the pass, running before the saved
                // orders are compared and after detaching.
                delegate.forEachChild(ChildActions.beforePlacement)
                val lookahead = delegate.innerNode().lookahead
                val ownerState = third as NodeState
                // During placeChildren each child lookahead copies this node's
                // placingForAlignment; afterwards it is reset to false, with lookahead read again
                // after placement.
                if (lookahead != null) {
                    val placing = lookahead.placingForAlignment
                    val list = ownerState.node.childList()
                    val size = list.size
                    for (i in 0 until size) {
                        val childLookahead = (list[i] as LayoutNode).nodeChain.outerNode.lookaheadNode()
                        if (childLookahead != null) {
                            childLookahead.placingForAlignment = placing
                        }
                    }
                }
                (second as MeasureOwner).measureResult().placeChildren()
                if (delegate.innerNode().lookahead != null) {
                    val list = ownerState.node.childList()
                    val size = list.size
                    for (i in 0 until size) {
                        val childLookahead = (list[i] as LayoutNode).nodeChain.outerNode.lookaheadNode()
                        if (childLookahead != null) {
                            childLookahead.placingForAlignment = false
                        }
                    }
                }
                val placed = delegate.nodeState.node.children()
                val placedCount = placed.size
                if (placedCount > 0) {
                    val content = placed.content
                    var index = 0
                    do {
                        val child = (content[index] as LayoutNode).layoutStates.placeDelegate!!
                        // A child placed as order 3 last pass and skipped now has previous 3 and
                        // current Int.MAX_VALUE, so it is detached; one already unplaced has both
                        // at Int.MAX_VALUE and is left alone.
                        val previous = child.previousPlaceOrder
                        val current = child.placeOrder
                        // Children that were not placed again in this pass
                        if (previous != current && current == Int.MAX_VALUE) {
                            child.markDetached()
                        }
                    } while (++index < placedCount)
                }
                delegate.forEachChild(ChildActions.afterPlacement)
                return Unit
            }
            3 -> {
                val canvas = second as Canvas
                val layer = third as GraphicsLayer
                (first as DrawNode).drawWith(canvas, layer)
                return Unit
            }
            4 -> {
                val target = (second as Annotated).item
                val opener = third as UriOpener
                // Only OpenableTarget items are opened; any other annotation item does nothing.
                if (target is OpenableTarget) {
                    try {
                        opener.open(target.value)
                    } catch (e: IllegalArgumentException) {
                        // targets that cannot be opened are ignored
                    }
                }
                return Unit
            }
            5 -> {
                val view: View = first as HostView
                // The attach-state listener is removed from the view first, then the pooling
                // listener from that same view's holder.
                view.removeOnAttachStateChangeListener(second as AttachListener)
                val listener = third as PoolingListener
                listenerHolder(view).listeners.remove(listener)
                return Unit
            }
            6 -> {
                // Expansion is launched only if the draggable accepts Expanded, yet the branch
                // returns true either way.
                if ((first as PanelState).draggable.canChangeTo.invoke(PanelValue.Expanded) as Boolean) {
                    val block = ExpandBlock(third as PanelState, null)
                    CoroutineLauncher.launch(second as TaskScope, null, null, block, 3)
                }
                return true
            }
            7 -> {
                val value = (first as ValueTracker).state.value
                var keepGoing = false
                // A null tracked value returns false and leaves the ref unchanged. Otherwise the
                // ref gets the predicate's answer and the result is its negation, so an accepted
                // value gives ref true and returns false.
                if (value != null) {
                    val accepted = (second as Function1<Any?, *>).invoke(value) as Boolean
                    (third as Ref.BooleanRef).element = accepted
                    keepGoing = !accepted
                }
                return keepGoing
            }
            8 -> {
                val cleaner = (first as CertPinner).chainCleaner
                val chain = second as List<Certificate>
                // Without a cleaner the chain is used as given; every element is then cast to
                // X509Certificate, so any other certificate type throws ClassCastException.
                val cleaned: Iterable<*> = if (cleaner != null) cleaner.clean(third as String, chain) else chain
                return cleaned.map { it as X509Certificate }
            }
            9 -> {
                // Unlike kind 8, a missing cleaner throws NullPointerException here; the host name
                // comes from the endpoint's location.
                val cleaner = (first as CertPinner).chainCleaner!!
                val chain = (second as HandshakeInfo).certificates()
                return cleaner.clean((third as Endpoint).location.hostName, chain)
            }
            10 -> {
                val shape = (second as ShapeNode).shape
                val drawScope = third as DrawScope
                val nodeScope = drawScope as NodeDrawScope
                // The outline is sized to the canvas's current size and layout direction and
                // handed back through the ObjectRef rather than the return value.
                val outline = shape.createOutline(nodeScope.canvasScope.currentSize(), nodeScope.layoutDirection, drawScope)
                (first as Ref.ObjectRef<Outline>).element = outline
                return Unit
            }
            else -> {
                val node = first as ScrollingNode
                val queue = node.requests
                // Resumes pending requests whose bounds are already visible
                while (queue.vector.isNotEmpty()) {
                    val vector = queue.vector
                    if (vector.isEmpty()) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    // Requests are taken from the end of the vector, and a null bounds counts as
                    // visible and is resumed. The loop stops at the first non-null bounds that is
                    // not visible, leaving that request and all earlier ones queued.
                    val last = vector.size - 1
                    val rect = (vector.content[last] as Request).boundsProvider.invoke() as Bounds?
                    if (rect != null && !node.isVisible(rect, node.viewportSize)) {
                        break
                    }
                    val continuation = (vector.removeAt(vector.size - 1) as Request).continuation
                    continuation.resumeWith(Unit)
                }
                // pendingFocus is cleared only once the focused bounds exist and are visible in
                // the viewport.
                if (node.pendingFocus) {
                    val focused = node.focusedBounds()
                    if (focused != null && node.isVisible(focused, node.viewportSize)) {
                        node.pendingFocus = false
                    }
                }
                // The delta is computed only after pending requests were resumed, then stored on
                // the animator.
                val delta = ScrollingNode.computeScroll(node, third as ScrollSpec)
                (second as ScrollAnimator).scrollDelta = delta
                return Unit
            }
        }
    }

}
