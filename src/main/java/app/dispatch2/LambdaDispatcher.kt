/*
 * Runs one of 29 numbered small actions, or a fallback, behind a single zero-argument function
 * object. Each instance holds a target, an integer selector and a payload. invoke casts target and
 * payload to the types that the chosen branch expects, runs that branch, and returns its result or
 * Unit. The actions are unrelated to one another: building view models, gathering semantics,
 * placing nodes, syncing text fields, updating accessibility after scrolls, positioning a
 * magnifier, snapping anchored drag states, confirming drawer and sheet moves, navigating back,
 * ending zoom gestures and decoding images. Instances share no state. Branches touch only the
 * objects they are given, so a selector paired with the wrong objects fails with a
 * ClassCastException when invoke runs.
 */
package app.dispatch2

import android.content.Context
import android.graphics.ImageDecoder
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.LifecycleHost
import app.compose.AttachStateListener
import app.compose.DragState
import app.compose.DrawerPosition
import app.compose.InterestApi
import app.compose.PageItem
import app.compose.PageMatcher
import app.compose.PageRegistry
import app.compose.SocialEventContinuation
import app.host.HostLifecycleObserver
import app.ipc.CoroutineLauncher
import app.shared.util.peekLastNode
import bounds.IntPairHolder
import collection.ObjectList
import collections.CollectionUtils2
import kotlinx.coroutines.CoroutineScope
import events.EventNode
import events.NodeEvent
import geometry.Bounds
import geometry.Point
import imagedecode.AnimatedImageDecoder
import imagedecode.CacheDirectoryProvider
import imagedecode.HeaderListener
import imagedecode.ImageInput
import imagedecode.ImageSignatures
import imagedecode.RewritingSource
import imagedecode.SourceInput
import input.ImeActionValue
import input.KeyboardSettings
import input.TextFieldValue
import interop.InteropViewHolder
import layout.DrawScope
import layout.TextLayoutScope
import material.FeedViewModel
import material.SheetController
import material.SheetPosition
import material.SwipeAnchors
import material.SwipeState
import metrics.BoxSize
import metrics.Density
import metrics.Offset
import modifier.ChainNode
import navigation.Navigator
import node.DelegatingNode
import node.EmptyFlowHelper
import node.LookaheadHandle
import node.NodeHosts
import node.NodeObserver
import node.PlacementRequest
import node.SemanticsModifier
import node.StateAction
import node.TreeNode
import pipeline.Pipeline
import platform.AccessibilityBridge
import platform.ComposeHostView
import platform.ScrollObservation
import platform.SemanticsEntry
import points.pointOf
import prefs.PreferenceFileSpec
import runtime.AnimatedFloatState
import androidx.compose.runtime.Composer
import runtime.CompositionRecord
import runtime.ContentInvocation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScope
import scatter.MutableSlotSet
import screens.Screen
import selection.TextFieldState
import semantics.SemanticsBuilder
import sizing.SizeConversions
import tasks.Task
import text.AnnotatedString
import text.TextBuilder
import textinput.Handle
import textinput.SelectionState
import textinput.SetShowSupportContinuation
import textinput.TransformScope
import threads.ThreadsUpdate
import util.Helpers
import zoomable.GestureCallbacks
import zoomable.ResetJob
import zoomable.SettleJob
import zoomable.ZoomState
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Runs one of several small callbacks, chosen by [selector], with [target] and [payload].
 */
class LambdaDispatcher(
    val target: Any?,
    val selector: Int,
    val payload: Any?,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Sets selector 15 and the Closed drawer position, so invoke builds a SocialEventContinuation
     * from Closed, using the given lambda as its confirm function.
     */
    constructor(lambda: Function1<*, *>) : this(
        target = DrawerPosition.Closed,
        selector = 15,
        payload = lambda,
    )

    /**
     * Every branch casts target and payload as it needs them. Branches that act only for their
     * side effects return Unit, and the others return the value they compute.
     */
    override fun invoke(): Any? {
        when (selector) {
            // Reads the animated state's current value once, so the ThreadsUpdate and the returned
            // view model both see the same snapshot.
            0 -> {
                val textObservation = (target as AnimatedFloatState<*>).value as LoadedState
                val socialEvent = payload as FetchItemRequest
                // Built from the request's current range value together with the same observation,
                // and then bundled with both into the result.
                val socialEventContinuation =
                    ThreadsUpdate(
                        socialEvent.settings.rangeState.value as IntPairHolder,
                        textObservation,
                    )
                return IceBreakersViewModel(
                    socialEvent,
                    textObservation,
                    socialEventContinuation,
                )
            }

            1 -> {
                // A non-null bounds target wins outright, and the layout scope is not consulted.
                val continuation = target as Bounds?
                if (continuation != null) return continuation
                // A detached scope yields null. An attached one has its size converted to bounds.
                val view = (payload as TextLayoutScope).takeIf { it.isAttached() }
                return view?.let { Helpers.toBounds(SizeConversions.toSize(it.size())) }
            }

            // Hands both objects to Pipeline.process and returns whatever it produces.
            2 -> return Pipeline.process(target as Pipeline, payload as Task)

            3 -> {
                // Applies every semantics modifier of the node chain to the shared builder.
                val modifier = (target as TreeNode).nodes
                // Bit 8 is the kind bit that this walk tests on every node and delegate. When the
                // tail's aggregate kind set lacks it, the branch returns at once without visiting
                // anything.
                if ((modifier.tail.aggregateKindSet and 8) == 0) return Unit

                // The outer loop walks the chain from head through child links and descends only
                // into nodes whose own kind set has bit 8.
                var childParent: ChainNode? = modifier.head
                while (childParent != null) {
                    if ((childParent.kindSet and 8) != 0) {
                        // This is a list of nodes still to visit, created with room for 16
                        // entries, and only once some delegating node has two or more delegates
                        // with bit 8.
                        var previousChild: ObjectList<ChainNode>? = null
                        var child: ChainNode? = childParent
                        while (child != null) {
                            if (child is SemanticsModifier) {
                                val semanticsModifier = child
                                @Suppress("UNCHECKED_CAST")
                                val holder = payload as Ref.ObjectRef<SemanticsBuilder>
                                if (semanticsModifier.clearsSemantics()) {
                                    // A clearing modifier starts a fresh builder, so later
                                    // modifiers write into the new one and not the builder from
                                    // before.
                                    val builder = SemanticsBuilder()
                                    holder.element = builder
                                    builder.clearBeforeApply = true
                                }
                                // This flag lands on whatever builder is current, which after a
                                // clearing modifier is the fresh one.
                                if (semanticsModifier.mergesDescendants()) {
                                    holder.element.mergeDescendants = true
                                }
                                semanticsModifier.applySemantics(holder.element)
                            } else if ((child.kindSet and 8) != 0 && child is DelegatingNode) {
                                var delegateNode = child.delegate
                                var count = 0
                                while (delegateNode != null) {
                                    if ((delegateNode.kindSet and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            child = delegateNode
                                        } else {
                                            if (previousChild == null) {
                                                previousChild = ObjectList(arrayOfNulls<ChainNode>(16), 0)
                                            }
                                            if (child != null) {
                                                previousChild.add(child)
                                                child = null
                                            }
                                            previousChild.add(delegateNode)
                                        }
                                    }
                                    delegateNode = delegateNode.next
                                }
                                // With exactly one matching delegate, the walk moves straight into
                                // it without touching the list.
                                if (count == 1) continue
                            }
                            // Otherwise the next node comes from peekLastNode on the pending list.
                            // That list is still null when no delegating node has had two matches.
                            child = peekLastNode(previousChild)
                        }
                    }
                    // Moves the outer walk on to the next node of the chain.
                    childParent = childParent.child
                }

                return Unit
            }

            4 -> {
                val block = target as PlacementRequest
                val dataList = block.coordinator().lookahead
                // Uses the coordinator's lookahead scope when there is one, and otherwise the
                // placement scope of the host view that owns the layout node.
                val calendarContainer =
                    dataList?.scope
                        ?: (NodeHosts.requireHost(block.layoutNode) as ComposeHostView).placementScope
                val dialog = payload as StateAction
                val context = dialog.layer
                // There are three placement paths: with a layer, with a layer block, or with
                // neither. Each one attaches the scope to the coordinator before placing, and each
                // shifts the position by the coordinator's positionOffset.
                if (context != null) {
                    val continuation = block.coordinator()
                    val initialTime = dialog.position
                    val initialHour = dialog.zIndex
                    DrawScope.attach(calendarContainer, continuation)
                    // Example: with a position of (10, 20) and a positionOffset of (5, 0), the
                    // node is placed at (15, 20) with the action's zIndex and layer.
                    continuation.placeWithLayer(
                        initialTime.plus(continuation.positionOffset),
                        initialHour,
                        context,
                    )
                } else {
                    val action = dialog.layerBlock
                    if (action != null) {
                        val continuation = block.coordinator()
                        val initialTime = dialog.position
                        val initialHour = dialog.zIndex
                        DrawScope.attach(calendarContainer, continuation)
                        continuation.placeAt(
                            initialTime.plus(continuation.positionOffset),
                            initialHour,
                            action,
                        )
                    } else {
                        val continuation = block.coordinator()
                        val initialTime = dialog.position
                        val initialHour = dialog.zIndex
                        DrawScope.attach(calendarContainer, continuation)
                        continuation.placeAt(
                            initialTime.plus(continuation.positionOffset),
                            initialHour,
                            null,
                        )
                    }
                }
                return Unit
            }

            5 -> {
                (target as NodeObserver).registration.attachCallback()?.let {
                    val update = payload as EmptyFlowHelper
                    it.invoke(LookaheadHandle(update))
                }
                return Unit
            }

            6 -> {
                val value = target as TextFieldValue
                @Suppress("UNCHECKED_CAST")
                val block = payload as MutableState<Any?>
                // The state is written only when the selection or composition differs. A value
                // that changes only its text, while keeping the same selection and composition,
                // leaves the state as it was.
                if (value.selection != (block.value as TextFieldValue).selection ||
                    value.composition != (block.value as TextFieldValue).composition
                ) {
                    block.value = value
                }
                return Unit
            }

            7 -> {
                val builder = target as SetShowSupportContinuation?
                if (builder != null) {
                    // With no transforms, the previously stored transformed text is reused, and it
                    // may be null. Otherwise the raw text is copied into a fresh TextBuilder and
                    // every transform runs on it in list order.
                    val moments =
                        if (builder.transforms.isEmpty()) {
                            builder.transformed
                        } else {
                            val context =
                                TextBuilder().apply {
                                    append(builder.text)
                                }
                            val annotatedString = TransformScope(context)
                            val action = builder.transforms
                            val n = action.size
                            for (i in 0 until n) {
                                @Suppress("UNCHECKED_CAST")
                                (action[i] as Function1<TransformScope, Unit>)
                                    .invoke(annotatedString)
                            }
                            context.build()
                        }
                    // The result is stored back before returning, so a later call with an empty
                    // transform list reuses it.
                    builder.transformed = moments
                    if (moments != null) return moments
                }
                // Reached when the builder is null or the result is null. The payload is then the
                // fallback text.
                return payload as AnnotatedString?
            }

            8 -> {
                // Wraps the keyboard's configured IME action in ImeActionValue, passes it to the
                // selection's handler, and reports true whatever the handler does.
                val manager = (target as SelectionState).imeActionHandler
                val observer = (payload as KeyboardSettings).imeAction
                manager.invoke(ImeActionValue(observer))
                return true
            }

            // Forwards the key event to the host view's handler and returns its result.
            9 -> return ComposeHostView.handleKeyEvent(target as ComposeHostView, payload as KeyEvent)

            10 -> {
                val node = target as ComposeHostView
                val view = payload as InteropViewHolder
                val nodeToViewMap = node.androidViewsHandler.layoutNodeToHolder
                val viewToNodeMap = node.androidViewsHandler.holderToLayoutNode

                // The view is removed from the layout first, and then from both maps.
                node.androidViewsHandler.removeViewInLayout(view)

                // The layout node found by removing the view from one map is then removed from the
                // reverse map, so both directions drop the same pair.
                val layoutNode = viewToNodeMap.remove(view)
                nodeToViewMap.remove(layoutNode)
                view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO)

                return Unit
            }

            11 -> {
                val continuation = target as ScrollObservation
                val horizontalRange = continuation.horizontalRange
                val verticalRange = continuation.verticalRange

                // Each delta is the range's current value minus the value recorded on the previous
                // call. It is 0 when the range or its old value is missing, so the first call only
                // records values. Example: an old horizontal value of 10 and a current value of 25
                // make vDelta 15, which triggers the update below.
                val vDelta =
                    if (horizontalRange != null &&
                        continuation.oldHorizontalValue != null
                    ) {
                        (horizontalRange.currentValue.invoke() as Number).toFloat() - continuation.oldHorizontalValue!!
                    } else {
                        0f
                    }
                val hDelta =
                    if (verticalRange != null &&
                        continuation.oldVerticalValue != null
                    ) {
                        (verticalRange.currentValue.invoke() as Number).toFloat() - continuation.oldVerticalValue!!
                    } else {
                        0f
                    }
                if (hDelta != 0f || vDelta != 0f) {
                    val wrapper = continuation.nodeId
                    val viewport = payload as AccessibilityBridge
                    val a11yService = viewport.toVirtualId(wrapper)
                    // Refreshes the screen bounds of the accessibility-focused node when that node
                    // is still present.
                    val group = viewport.currentNodes().get(viewport.focusedVirtualId) as SemanticsEntry?
                    if (group != null) {
                        try {
                            val nodeInfo = viewport.focusedNodeInfo
                            if (nodeInfo != null) {
                                val rect: Rect = viewport.boundsInScreen(group)
                                nodeInfo.info.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                            // The focused node can no longer be measured; its bounds stay as they were.
                        }
                    }
                    // The view is invalidated whenever either delta is non-zero, whether or not a
                    // focused node was found.
                    viewport.view.invalidate()
                    // The ranges are stored under the scrolled node's virtual id, and the subtree
                    // is reported as changed, only when its entry has both a node and a layout
                    // node.
                    val layoutNode = viewport.currentNodes().get(a11yService) as SemanticsEntry?
                    if (layoutNode != null) {
                        val dragDelta = layoutNode.node
                        if (dragDelta != null) {
                            val group = dragDelta.layoutNode
                            if (group != null) {
                                if (horizontalRange != null) {
                                    viewport.horizontalRanges.set(a11yService, horizontalRange)
                                }
                                if (verticalRange != null) {
                                    viewport.verticalRanges.set(a11yService, verticalRange)
                                }
                                viewport.notifySubtreeChanged(group)
                            }
                        }
                    }
                }
                // Current values are recorded on every call, even when nothing moved, so the next
                // call measures from them.
                if (horizontalRange != null) {
                    continuation.oldHorizontalValue = horizontalRange.currentValue.invoke() as Float
                }
                if (verticalRange != null) {
                    continuation.oldVerticalValue = verticalRange.currentValue.invoke() as Float
                }
                return Unit
            }

            12 -> {
                // Position for the dragged handle's magnifier, or NONE when it can't be shown.
                val offsetState = payload as MutableState<*>
                // The upper 32 bits of this packed size are used in the distance check below.
                val containerSize = (offsetState.value as BoxSize).packedValue
                val block = target as TextFieldState

                // Returns NONE when there is no handle position, when the text is empty, when no
                // handle is being dragged, or when the layout or text is missing.
                val textLayoutInput = block.handlePosition() ?: return Point.NONE
                val anchor = block.state?.delegate?.text
                if (anchor == null || anchor.text.length == 0) return Point.NONE
                val offset =
                    when (block.draggingHandle.value as Handle?) {
                        null ->
                            return Point.NONE

                        Handle.Cursor,
                        Handle.SelectionStart,
                        ->
                            block.value().selection.start

                        Handle.SelectionEnd ->
                            block.value().selection.end
                    }
                val layoutResult = block.state?.layout() ?: return Point.NONE
                val text = block.state?.delegate?.text ?: return Point.NONE

                // The offset is mapped into the transformed text and clamped to the range 0 to the
                // text length, so lineForOffset gets a valid offset.
                val transformedOffset =
                    block.offsetMapping.originalToTransformed(offset).coerceIn(0, text.text.length)
                val caretX = layoutResult.toTextPosition(textLayoutInput).x
                val nextRow = layoutResult.result
                val line = nextRow.lineForOffset(transformedOffset)
                val lineLeft = nextRow.lineLeft(line)
                val lineRight = nextRow.lineRight(line)
                // The handle's x is clamped to the extent of its line. Taking min and max gives a
                // valid range whichever of lineLeft and lineRight is larger.
                val clampedX = caretX.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))

                // Example: a packed width of 200 gives a limit of 100. With a caret at x = 350 on
                // a line spanning 0 to 220, the clamped x is 220 and the distance is 130, so the
                // branch returns NONE. A zero packed size skips this check.
                if (containerSize != 0L && abs(caretX - clampedX) > (containerSize shr 32).toInt() / 2) {
                    return Point.NONE
                }
                val paragraphs = nextRow.paragraphs
                val lineTop = paragraphs.lineTop(line)
                // The y coordinate is the vertical middle of the line. Example: top 40 and bottom
                // 60 give 50.
                return pointOf(clampedX, (paragraphs.lineBottom(line) - lineTop) / 2 + lineTop)
            }

            13 -> {
                val node = target as DragState
                val stackCachedDeltaY = node.scope
                // NaN means the payload has no anchor position. In that case the offset, velocity
                // and target are left untouched.
                val itemCachedDeltaY = (node.anchors() as InterestApi).positionOf(payload)
                if (!java.lang.Float.isNaN(itemCachedDeltaY)) {
                    // Snaps to the anchor, zeroes the last velocity and clears the target. The
                    // current value below is set either way.
                    stackCachedDeltaY.owner.offset.update(itemCachedDeltaY)
                    stackCachedDeltaY.owner.lastVelocity.update(0f)
                    node.setTargetValue(null)
                }
                node.setCurrentValue(payload)
                return Unit
            }

            14 -> {
                val target = this.target as SocialEventContinuation
                val closed = DrawerPosition.Closed
                // The drawer coroutine is launched only when the confirm function accepts Closed.
                // true is returned in both cases, as soon as launch returns.
                if (target.anchoredState.confirmValueChange.invoke(closed) as Boolean) {
                    CoroutineLauncher.launch(
                        scope = payload as CoroutineScope,
                        block = AttachStateListener(target, null),
                    )
                }
                return true
            }

            15 -> {
                @Suppress("UNCHECKED_CAST")
                return SocialEventContinuation(target as DrawerPosition, payload as (DrawerPosition) -> Boolean)
            }

            16 -> {
                val pair = payload as PageRegistry
                val provided = pair.current
                val value = target as PageItem?
                if (value != provided) {
                    CollectionUtils2.removeWhere(pair.entries, PageMatcher(value, 1))
                    (pair.scope as RecomposeScope?)?.let {
                        it.owner?.invalidate(it, null)
                    }
                }
                return Unit
            }

            17 -> {
                val node = target as SwipeState
                val immediateCachedDelta = node.scope
                // Follows the same snap-then-set pattern as the drag state above, using the swipe
                // anchors' positionFor.
                val itemCachedDelta = (node.anchors() as SwipeAnchors).positionFor(payload)
                if (!java.lang.Float.isNaN(itemCachedDelta)) {
                    immediateCachedDelta.owner.offset.update(itemCachedDelta)
                    immediateCachedDelta.owner.lastVelocity.update(0f)
                    node.updateTarget(null)
                }
                node.updateCurrent(payload)
                return Unit
            }

            18 -> {
                (target as SheetController).density = payload as Density
                return Unit
            }

            19 -> {
                val target = this.target as SheetController
                // The launch depends on the confirm function accepting PartiallyExpanded, but both
                // outcomes return true.
                return if (target.swipeState.confirmChange.invoke(SheetPosition.PartiallyExpanded) as Boolean) {
                    CoroutineLauncher.launch(
                        scope = payload as CoroutineScope,
                        block = FeedViewModel(target, null),
                    )
                    true
                } else {
                    true
                }
            }

            20 -> {
                val name = (payload as PreferenceFileSpec).name
                // Example: a spec named "settings" resolves to
                // filesDir/datastore/settings.preferences_pb under the application context's files
                // directory.
                val fileName = "$name.preferences_pb"
                return File((target as Context).applicationContext.filesDir, "datastore/$fileName")
            }

            21 -> {
                (target as LifecycleHost).update(payload as HostLifecycleObserver)
                return Unit
            }

            22 -> {
                val parameters = payload as ContentInvocation
                val applier = target

                // Runs the invocation's content, locals and parameter through the target composer.
                Composer.invokeContent(applier as Composer, parameters.content, parameters.locals, parameters.parameter)
                return Unit
            }

            23 -> {
                // Visits every occupied slot of the set.
                val block = target as MutableSlotSet
                val block2 = payload
                // Each metadata word holds 8 bytes, one per slot. A slot's element index is the
                // word index times 8 plus the byte position.
                val giveUpOnChild = block.elements
                val slots = block.metadata
                val lastIndex = slots.size - 2
                if (lastIndex >= 0) {
                    // The loop runs from word 0 to size minus 2, so an array of 3 words visits
                    // words 0 and 1.
                    for (index in 0..lastIndex) {
                        var v = slots[index]
                        // Words that meet this mask test are skipped without examining their
                        // bytes.
                        if (v.inv() shl 7 and v and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // Non-final words scan all 8 bytes. The word at lastIndex gives
                            // (0).inv() = -1, so ushr 31 yields 1 and the scan covers only 7
                            // bytes. Example: with 3 words, the scan covers slots 0–7 and then
                            // 8–14.
                            val bitCount = 8 - (index - lastIndex).inv().ushr(31)
                            for (i in 0 until bitCount) {
                                // A byte below 128 marks an occupied slot, whose element is passed
                                // to recordObject.
                                if (v and 0xFFL < 128L) {
                                    val child = (index shl 3) + i
                                    val node = block2 as CompositionRecord
                                    node.recordObject(giveUpOnChild[child])
                                }
                                // Shifts the next slot's byte into the low 8 bits.
                                v = v shr 8
                            }
                            // A scan shorter than 8 bytes happens only at lastIndex, so the walk
                            // ends there.
                            if (bitCount != 8) return Unit
                        }
                        if (index == lastIndex) {
                            return Unit
                        }
                    }
                }
                return Unit
            }

            24 -> {
                @Suppress("UNCHECKED_CAST")
                val target = this.target as Function1<Screen, *>
                val a = payload as Navigator

                // The target decides whether the current screen consumes the back action. If it
                // does, and this navigator cannot go back, the parent navigator is asked. If it
                // does not, nothing moves.
                val screen: Screen = a.currentScreen()

                val consumed = target.invoke(screen) as Boolean
                if (consumed && !a.goBack()) {
                    a.parent?.goBack()
                }

                return Unit
            }

            25 -> {
                val continuation = (target as GestureCallbacks).state
                val cumulative = payload as Function0<*>
                // Both values are read from the active gesture before any state below is cleared.
                // With no gesture, the pan falls back to 0 and the settle step is skipped.
                val positionChange = continuation.activeGesture()?.pan()?.let { Offset(it) }
                val zoomChange = continuation.activeGesture()?.pointerCount()
                val graphicsContext = continuation.pendingTarget
                val defaultOffset = 0L
                // When a pointer count is present, the pending target is promoted to the settled
                // target and a SettleJob is launched from the current offset.
                if (zoomChange != null) {
                    val context = graphicsContext.value
                    continuation.settledTarget.value = context
                    val a11yService = continuation.currentOffset()
                    val longId = SettleJob(continuation, a11yService, null)
                    CoroutineLauncher.launch(scope = continuation.scope, block = longId)
                }
                // The velocity is zeroed and the pending target cleared after the settle step,
                // which has already copied that target.
                continuation.velocity.value = Point(0L)
                graphicsContext.value = null
                val offset = positionChange?.packedValue ?: defaultOffset
                val positionPropertyChange = Offset(offset)
                continuation.lastPan.value = positionPropertyChange
                val scope = continuation.animator
                val a = ResetJob(scope, null)
                // The reset job runs on the animator's own scope. The pending focus and zoom are
                // cleared afterwards, and the callback runs last, once all state is reset.
                CoroutineLauncher.launch(scope = scope.scope, block = a)
                continuation.pendingFocus.value = null
                continuation.pendingZoom.value = null
                cumulative.invoke()
                return Unit
            }

            // Returns true when the target equals the zoom state's current pending target.
            26 -> return target == (payload as ZoomState).pendingTarget.value

            // Divides the function's result by the payload value expressed in thousandths.
            // Example: 30 divided by (500 / 1000) gives 60. A payload of 0 makes the divisor 0f,
            // so the float result is infinite or NaN.
            27 -> return (((target as AnimatedFloatState<*>).value as Function0<*>).invoke() as Number).toFloat() /
                (((payload as AnimatedFloatState<*>).value as Number).toFloat() / 1000.0f)

            28 -> {
                val decoderRef = Ref.ObjectRef<ImageDecoder?>()
                val decoder = target as AnimatedImageDecoder
                var input: ImageInput = decoder.source
                // Only when signature checking is on, and the stream begins with either known
                // signature, is the input replaced by a rewritten, buffered source backed by a
                // cache directory provider.
                if (decoder.checkSignature) {
                    val bufferedSource = input.bufferedSource()
                    if (bufferedSource.rangeEquals(0L, ImageSignatures.ALTERNATE) ||
                        bufferedSource.rangeEquals(0L, ImageSignatures.PRIMARY)
                    ) {
                        val rewritten = Helpers.buffer(RewritingSource(input.bufferedSource()))
                        val context = decoder.options.context
                        input = SourceInput(rewritten, CacheDirectoryProvider(context, 0), null)
                    }
                }
                try {
                    // decoderRef is passed to HeaderListener together with the sampled flag. Any
                    // decoder it holds afterwards is closed in finally.
                    val source = AnimatedImageDecoder.createSource(decoder, input)
                    val sampled = payload as Ref.BooleanRef
                    return ImageDecoder.decodeDrawable(source, HeaderListener(decoderRef, decoder, sampled))
                } finally {
                    decoderRef.element?.close()
                    input.close()
                }
            }

            else -> {
                (target as EventNode).onEvent.invoke(payload as NodeEvent)
                // Every selector not matched above, including negative ones, sends the payload
                // event to the node's onEvent.
                return Unit
            }
        }
    }
}
