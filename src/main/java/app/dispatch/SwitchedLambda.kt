/*
 * Bundles twenty-three two-argument callbacks behind one Function2: the integer kind picks a
 * branch inside invoke, and the single captured value is cast to whatever that branch needs. The
 * branches cover flow-layout measuring, alignment offsets, composable content bodies, header
 * copying, layer drawing, snapshot change observers, drag-to-reorder with auto-scroll, state
 * saving and modifier materializing. Branches share no state with one another; each reads only its
 * own arguments and its captured value. A captured value of the wrong type for its kind makes that
 * branch's cast throw.
 */
package app.dispatch

import android.app.Application
import android.graphics.RectF
import animation.EnterExitState
import animation.SemanticsGroupState
import callbacks.ObserverLambda
import client.UiChatList
import app.ipc.CoroutineLauncher
import dragging.DragStateHolder
import geometry.PointOffset
import geometry.Size
import gestures.AvatarRepository
import gestures.LongUtil
import gestures.ScrollByTask
import graphics.BackgroundColorKey
import graphics.Canvas
import headers.ValuesBuilder
import app.model.PointerEvent
import interaction.UiUserStatusManager
import app.chat.ui.MessageItemKt
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layers.GraphicsLayer
import lists.ListLayoutInfo
import lists.ListStateAdapter
import app.ui.wrappers.MultiCaseAction
import measure.Measurable
import measure.MeasureScope
import node.ComposeNodeKt
import node.LayerCoordinator
import node.NodeCoordinator
import offsets.IntOffsetMath
import app.data.parse.MultiTypeHandler
import platform.ComposeContentView
import platform.ComposeView
import points.OffsetKt
import reorder.DragHandler
import reorder.MoveTask
import reorder.ReorderLambda
import reorder.ScrollDirection
import reorder.ScrollPaddings
import reorder.ScrollTask
import reorder.StopTask
import request.RequestBuilder
import runtime.Applier
import androidx.compose.runtime.Composer
import runtime.ComposerKt
import runtime.ContentColors
import androidx.compose.runtime.MutableState
import runtime.Recomposer
import runtime.RecomposerState
import androidx.compose.runtime.SnapshotMutationPolicy
import runtime.TargetFilter
import saveable.Saver
import saveable.SaverScope
import shapes.RectFactory
import sizes.SizeKt
import snapshots.MutationViewModel
import snapshots.StateObject
import snapshots.StateObserver
import app.sync3.SyncHandler
import text.TextHolder
import text.TextKt
import ui.Alignment
import ui.ComposedModifier
import ui.EmptyModifier
import ui.ModifierCompanion
import ui.ModifierElement
import ui.Repeatable
import ui.VerticalAlignment
import unit.LayoutDirection
import unit.Offset
import unit.Offset2
import unit.OffsetBox
import update.ComposeUpdater
import wrapper.ScatterSetWrapper

/**
 * Two-argument lambdas merged into one class: [kind] selects the body to run
 * and [captured] holds the value that body captured.
 */
class SwitchedLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Every argument arrives untyped. Each branch casts p1, p2 and captured itself and returns
     * either a computed value or Unit, so callers must know which kind they built. Any kind not
     * matched below, negative ones included, runs the scroll-by branch at the end.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val receiver = p1 as MeasureScope
                val constraints = (p2 as OffsetBox).value
                val policy = captured as MsgAnimatedFloatState
                val itemCount = policy.itemCount
                // Measuring goes ahead only when there is at least one item and neither maxLines
                // nor maxItemsInMainAxis is zero. Any zero falls through to the empty layout at
                // the end of this branch.
                if (itemCount > 0 && policy.maxLines != 0 && policy.maxItemsInMainAxis != 0) {
                    val overflow = policy.overflow
                    // A max height of zero skips measuring unless the overflow type is Visible.
                    if (OffsetBox.maxHeight(constraints) != 0 || overflow.type == OverflowType.Visible) {
                        val items = FlowItemIterator(itemCount, FlowItemFactory(receiver, policy))
                        // The overflow object is reset before measuring: itemCount is set,
                        // itemShown goes back to 0 and the factory is stored so it can produce
                        // measurables later.
                        overflow.itemCount = itemCount
                        val factory = FlowItemFactory(policy, receiver)
                        overflow.itemShown = 0
                        overflow.measurableFactory = factory
                        // Both factory calls use index 0; the Boolean selects which of the two
                        // overflow measurables is produced, and either one may be null.
                        overflow.setOverflowMeasurables(
                            policy,
                            factory.invoke(true, 0) as Measurable?,
                            factory.invoke(false, 0) as Measurable?,
                            constraints
                        )
                        // Horizontal policies pass 1 and all others pass 2, so the constraints are
                        // reoriented before breakDownItems lays the items into lines.
                        val orientedConstraints =
                            SpacerKt.orientedConstraints(constraints, if (policy.isHorizontal) 1 else 2)
                        return FlowLayoutKt.breakDownItems(
                            receiver,
                            policy,
                            items,
                            policy.mainAxisSpacing,
                            policy.crossAxisSpacing,
                            orientedConstraints,
                            policy.maxItemsInMainAxis,
                            policy.maxLines,
                            policy.overflow
                        )
                    }
                }
                // Reached for empty input, zero limits, or a zero max height without Visible
                // overflow. The layout is 0 by 0 and places nothing.
                return receiver.layout(0, 0, emptyMap(), PlacementLambdas.empty)
            }
            1 -> {
                val anchorPos = (p1 as Offset2).value
                val alignment = captured as VerticalAlignment
                // Only the low 32 bits of the packed anchor are used, as the extent to align
                // within starting from 0. For a low half of 120, align(0, 120) supplies the second
                // packed component, and the first component is always 0.
                val centerOffset = alignment.align(
                    0,
                    (anchorPos and 0xFFFFFFFFL).toInt()
                )
                return Offset(IntOffsetMath.pack(0, centerOffset))
            }
            2 -> {
                val anchorPos = (p1 as Offset2).value
                val layoutDirection = p2 as LayoutDirection
                val horizontalPosition = captured as Alignment
                // The whole packed anchor goes to align together with the layout direction, so
                // right-to-left can change the result. The returned long is wrapped as an Offset
                // unchanged.
                val longOffset = horizontalPosition.align(0L, anchorPos, layoutDirection)
                return Offset(longOffset)
            }
            3 -> {
                // Both arguments are ignored; the captured Application, possibly null, is returned
                // as it is.
                return captured as Application?
            }
            4 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // When the low two bits of changed equal 2 and the composer reports that it may
                // skip, the whole group is skipped and no child content runs.
                if ((changed and 0x3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Each list entry gets one reusable node. The node is created on first
                    // composition and reused afterwards, its key hash is written, and the content
                    // is composed into it before end(true) closes the node.
                    val contents = captured as List<*>
                    val size = contents.size
                    for (index in 0 until size) {
                        @Suppress("UNCHECKED_CAST")
                        val content = contents[index] as Function2<Any?, Any?, Any?>
                        val keyHash = ComposerKt.currentCompositeKeyHash(composer)
                        // invalidApplier is called when the composer's applier is not of the
                        // expected Applier type.
                        if (composer.applier !is Applier) {
                            ComposerKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(ComposeNodeKt.nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        val setKeyHash = ComposeNodeKt.setKeyHashAction
                        // The key hash is written on insertion, or when the remembered value
                        // differs from the current compound key hash. Unchanged nodes skip the
                        // update.
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            ComposeUpdater.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        content.invoke(composer, 0)
                        composer.end(true)
                    }
                }
                return Unit
            }
            5 -> {
                val key = p1 as String
                @Suppress("UNCHECKED_CAST")
                val values = p2 as List<String>
                val builder = captured as RequestBuilder
                // All values for the key are appended to the request's headers in one call.
                builder.headers.appendAll(key, values)
                return Unit
            }
            6 -> {
                val canvas = p1 as Canvas
                val layer = p2 as GraphicsLayer?
                val coordinator = captured as LayerCoordinator
                // Drawing happens only while the layout node is attached. In that case the draw
                // runs inside observeReads, so state reads during drawing are tracked against this
                // coordinator, and drawSkipped becomes false. A detached node draws nothing and
                // drawSkipped becomes true.
                coordinator.drawSkipped = if (coordinator.layoutNode.isAttached()) {
                    (NodeCoordinator.requireOwner(coordinator.layoutNode) as ComposeView).snapshotObserver.observeReads(
                        coordinator,
                        LayerCoordinator.layerObserverCallback,
                        MultiCaseAction(coordinator, canvas, layer, 3)
                    )
                    false
                } else {
                    true
                }
                return Unit
            }
            7 -> {
                val pass = (p2 as PointOffset).value
                val owner = captured as UiUserStatusManager
                // Only the packed delta in p2 is used; p1 is ignored.
                owner.onDrag(pass)
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Uses the same skip rule as the content-list branch. Otherwise the view's content
                // is composed with changed flags of 0.
                if ((changed and 0x3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val contentView = captured as ComposeContentView
                    contentView.content(0, composer)
                }
                return Unit
            }
            9 -> {
                val key = p1 as String
                @Suppress("UNCHECKED_CAST")
                val values = p2 as List<String>
                val builder = captured as ValuesBuilder
                builder.appendAll(key, values)
                // Values are appended under the key in the captured builder; nothing is returned
                // but Unit.
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val holder = captured as TextHolder
                    // Only holder.text varies; every other argument, apart from the composer, is a
                    // fixed literal.
                    TextKt.text(
                        holder.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131070
                    )
                }
                return Unit
            }
            11 -> {
                val left = p1 as RectF
                val right = p2 as RectF
                // Both RectF values are converted first, so the handler compares the converted
                // rects rather than the Android objects, and its Boolean result is returned.
                val obj1 = BackgroundColorKey.toComposeRect(left)
                val obj2 = BackgroundColorKey.toComposeRect(right)
                return (captured as MultiTypeHandler).isEquivalent(obj1, obj2)
            }
            12 -> {
                val delta = (p1 as Number).toFloat()
                (captured as DragStateHolder).dragState.dispatchDelta(delta)
                return Unit
            }
            13 -> {
                val states = p1 as Set<*>
                val recomposer = captured as Recomposer
                // Invalidations are recorded under stateLock. The continuation returned by
                // deriveStateLocked is resumed only after the lock has been released.
                val continuation = synchronized(recomposer.stateLock) {
                    // Changes are recorded only while the recomposer state is Idle or later in the
                    // enum order. In earlier states nothing is recorded and nothing is resumed.
                    if ((recomposer.state.value as RecomposerState) >= RecomposerState.Idle) {
                        val invalidations = recomposer.snapshotInvalidations
                        if (states is ScatterSetWrapper) {
                            val set = states.set
                            val elements = set.elements
                            val metadata = set.metadata
                            // lastIndex is two less than the metadata length, so a metadata array
                            // shorter than two means no slots are scanned.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // Skip groups of eight slots that hold no element
                                    if (slot.inv() shl 7 and slot and -9187201950435737472L != -9187201950435737472L) {
                                        // count is 8 for each group before lastIndex and 7 for the
                                        // group at lastIndex. For i=3 and lastIndex=5, i-lastIndex
                                        // is -2, inv gives 1, and ushr 31 gives 0. For i equal to
                                        // lastIndex, inv(0) is -1 and ushr 31 gives 1.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // Only slots whose lowest metadata byte is below 128
                                            // are read as elements; each shift by 8 brings the
                                            // next slot's byte into place.
                                            if ((slot and 0xffL) < 128L) {
                                                val element = elements[(i shl 3) + j]
                                                if (element is StateObject) {
                                                    // A StateObject is recorded only when isReadIn(1) is
                                                    // true; any element that is not a StateObject is
                                                    // always recorded.
                                                    if (element.isReadIn(1)) {
                                                        invalidations.add(element)
                                                    }
                                                } else {
                                                    invalidations.add(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            // Plain sets apply the same filter one element at a time.
                            for (element in states) {
                                if (element is StateObject && !element.isReadIn(1)) {
                                    continue
                                }
                                invalidations.add(element)
                            }
                        }
                        // deriveStateLocked runs after the new invalidations have been added. It
                        // may return null, and then there is nothing to resume.
                        recomposer.deriveStateLocked()
                    } else {
                        null
                    }
                }
                continuation?.resume(Unit)
                return Unit
            }
            14 -> {
                val states = p1 as Set<*>
                // SyncHandler is told at most once per call. The first element that is either not
                // a StateObject or a StateObject with isReadIn(4) true triggers notifyChanged with
                // the whole set and ends the scan.
                if (states is ScatterSetWrapper) {
                    val set = states.set
                    val elements = set.elements
                    val metadata = set.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // Skip groups of eight slots that hold no element
                            if (slot.inv() shl 7 and slot and -9187201950435737472L != -9187201950435737472L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        if (element !is StateObject) {
                                            (captured as SyncHandler).notifyChanged(states)
                                            return Unit
                                        }
                                        if (element.isReadIn(4)) {
                                            (captured as SyncHandler).notifyChanged(states)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    // If no element qualifies, the scan finishes and nothing is notified.
                    return Unit
                }
                // Slow path over a plain set
                if (states.any { it !is StateObject || it.isReadIn(4) }) {
                    (captured as SyncHandler).notifyChanged(states)
                }
                return Unit
            }
            15 -> {
                val change = p1 as PointerEvent
                val dragDelta = (p2 as PointOffset).value
                // The pointer change is consumed first. The delta is then added to the accumulated
                // draggedDelta, even when no item is being dragged.
                change.consume()
                val dragState = (captured as DragHandler).state
                dragState.draggedDelta.value =
                    PointOffset(PointOffset.plus((dragState.draggedDelta.value as PointOffset).value, dragDelta))
                // Everything below needs a dragging item; without one, the event only updates
                // draggedDelta.
                val watchedListItem = dragState.draggingItem()
                if (watchedListItem != null) {
                    val itemShift = dragState.itemOffset(
                        dragState.findItem(dragState.draggingKey())
                    )
                    val itemOffset = watchedListItem.offset()
                    // The item offset is unpacked as x from the high 32 bits and y from the low 32
                    // bits, then shifted by the offset of the dragged key's item. endOffset adds
                    // the item size, so the two corners bound the dragged item.
                    val startOffset = PointOffset.plus(
                        OffsetKt.offsetOf(
                            (itemOffset shr 32).toInt(),
                            (itemOffset and 0xFFFFFFFFL).toInt()
                        ),
                        itemShift
                    )
                    val size = SizeKt.toSize(watchedListItem.size())
                    val startX = PointOffset.x(startOffset)
                    val endX = Size.width(size) + startX
                    val startY = PointOffset.y(startOffset)
                    val endOffset = OffsetKt.offsetOf(endX, Size.height(size) + startY)
                    val listState = dragState.listState as ListStateAdapter
                    val layoutInfo = listState.layoutInfo()
                    val padding = dragState.padding
                    val orientation = layoutInfo.orientation()
                    val reversed = (layoutInfo.info as ListLayoutInfo).reversed
                    val viewport = layoutInfo.viewport(ScrollPaddings.fromPadding(orientation, padding, reversed))
                    // The tail edge is used for reversed lists and for horizontal right-to-left
                    // lists; every other case uses the leading edge.
                    val isTail: Boolean
                    if (!(listState.layoutInfo().info as ListLayoutInfo).reversed) {
                        isTail = dragState.layoutDirection == LayoutDirection.Rtl &&
                                dragState.orientation() == LongUtil.Horizontal
                    } else {
                        isTail = true
                    }
                    val dragPosition: Long
                    // For the tail edge the probe is pulled back from the end corner by
                    // thresholdPadding; for the leading edge it is pushed forward from the start
                    // corner.
                    if (isTail) {
                        dragPosition = PointOffset.minus(
                            endOffset,
                            dragState.thresholdPadding
                        )
                    } else {
                        dragPosition =
                            PointOffset.plus(
                                startOffset,
                                dragState.thresholdPadding
                            )
                    }
                    // The probe point is moved back by the list's content padding along the drag
                    // orientation before distances are measured.
                    val mainAxisDragPosition = MessageItemKt.offsetAlong(
                        Offset.zero,
                        dragState.orientation(),
                        -(listState.layoutInfo().info as ListLayoutInfo).contentPadding
                    )
                    val newPosition = PointOffset.plus(
                        dragPosition,
                        OffsetKt.offsetOf(
                            (mainAxisDragPosition shr 32).toInt(),
                            (mainAxisDragPosition and 0xFFFFFFFFL).toInt()
                        )
                    )
                    // Distances to both viewport ends are clamped at zero, so a point past an edge
                    // counts as 0 rather than as a negative value.
                    val beforeDistance = (MessageItemKt.valueAlong(
                        newPosition,
                        dragState.orientation()
                    ) - viewport.start).coerceAtLeast(0f)
                    val mainAxisPosition2 = MessageItemKt.valueAlong(
                        newPosition,
                        dragState.orientation()
                    )
                    val afterDistance = (viewport.end - mainAxisPosition2).coerceAtLeast(0f)
                    val autoScrollThreshold = dragState.scrollThreshold
                    val autoScroller = dragState.autoScroller
                    val autoScrollPerformed: Boolean
                    // Backward scrolling wins when both distances are under the threshold. Speed
                    // is (1 - scale) * 10 with scale = (distance + threshold) / (2 * threshold).
                    // With a threshold of 100, distance 0 gives scale 0.5 and speed 5, distance 50
                    // gives 0.75 and 2.5, and a distance near 100 gives a speed near 0, so speed
                    // stays between 0 and 5.
                    if (beforeDistance < autoScrollThreshold) {
                        val scale =
                            ((beforeDistance + autoScrollThreshold) / (autoScrollThreshold * 2)).coerceIn(0f, 1f)
                        autoScrollPerformed =
                            autoScroller.start(
                                ScrollDirection.BACKWARD,
                                (1 - scale) * 10,
                                ReorderLambda(dragState, 2),
                                ScrollTask(dragState, null, 0)
                            )
                    } else if (afterDistance < autoScrollThreshold) {
                        val scale =
                            ((afterDistance + autoScrollThreshold) / (autoScrollThreshold * 2)).coerceIn(0f, 1f)
                        autoScrollPerformed =
                            autoScroller.start(
                                ScrollDirection.FORWARD,
                                (1 - scale) * 10,
                                ReorderLambda(dragState, 3),
                                ScrollTask(dragState, null, 1)
                            )
                    } else {
                        // Outside both threshold zones, a StopTask for the auto-scroller is
                        // launched and no scroll counts as performed.
                        CoroutineLauncher.launch(autoScroller.scope, null, null, StopTask(autoScroller, null), 3)
                        autoScrollPerformed = false
                    }

                    val moveLock = dragState.moveLock
                    // When tryLock fails, this event makes no move. The lock is released only on
                    // the path that acquired it.
                    if (moveLock.tryLock(null)) {
                        val scrollJob = autoScroller.job
                        // If not scrolling, move the item.
                        if ((scrollJob == null || !scrollJob.isActive()) && !autoScrollPerformed) {
                            val draggingRect = RectFactory.fromCorners(startOffset, endOffset)
                            val visibleItems = listState.layoutInfo().visibleItems()
                            val currentItem = watchedListItem
                            // The target is searched among the visible items using the rectangle
                            // spanned by the two corners, with the current item passed to the
                            // filter.
                            val targetItem = dragState.findTarget(
                                draggingRect,
                                visibleItems,
                                ScrollDirection.FORWARD,
                                TargetFilter(currentItem, 8)
                            )
                            if (targetItem != null) {
                                // The move runs in a launched coroutine, so it may still be
                                // running after the lock below is released.
                                CoroutineLauncher.launch(
                                    dragState.scope,
                                    null,
                                    null,
                                    MoveTask(null, dragState, currentItem, targetItem),
                                    3
                                )
                            }
                        }
                        moveLock.unlock(null)
                    }
                }
                return Unit
            }
            16 -> {
                val scope = p1 as SaverScope
                val textFieldState = p2 as MutableState
                // Only MutationViewModel instances can be saved; any other MutableState raises
                // IllegalArgumentException.
                if (textFieldState !is MutationViewModel) {
                    throw IllegalArgumentException(
                        "If you use a custom MutableState implementation you have to write a custom" +
                                " Saver and pass it as a saver param to rememberSaveable()"
                    )
                } else {
                    // The inner value is saved with the captured Saver. A null save result is
                    // returned as null; otherwise it is wrapped in a new mutable state that
                    // carries the original's mutation policy.
                    val value = (captured as Saver).save(
                        scope,
                        textFieldState.value
                    )
                        ?.let { objValue ->
                            @Suppress("UNCHECKED_CAST")
                            val policy = textFieldState.policy() as SnapshotMutationPolicy<Any?>
                            ComposerKt.mutableStateOf(objValue, policy)
                        }
                    return value
                }
            }
            17 -> {
                val changedStates = p1 as Set<*>
                // pendingChanges is appended to without a lock. Null becomes the incoming set, a
                // single Set becomes a two-element list, and a List gains the new set at its end:
                // A, then A and B, then A, B and C.
                while (true) {
                    val observer = captured as StateObserver
                    val pending = observer.pendingChanges
                    val old = pending.get()
                    val updated: Collection<*> = if (old == null) {
                        changedStates
                    } else if (old is Set<*>) {
                        listOf(old, changedStates)
                    } else if (old is List<*>) {
                        old + listOf(changedStates)
                    } else {
                        // Any other stored type is reported as an error.
                        ContentColors.reportError("Unexpected notification")
                    }
                    // compareAndSet is retried while pending still holds old. Once another thread
                    // changes it, the outer loop rebuilds updated from the new value.
                    do {
                        if (pending.compareAndSet(old, updated)) {
                            // After a successful store, the observer lambda is handed to
                            // onChangedExecutor only when drainChanges returns true.
                            if (StateObserver.drainChanges(observer)) {
                                val invoke = ObserverLambda(observer, 17)
                                observer.onChangedExecutor.invoke(invoke)
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
            }
            18 -> {
                val outer = p1 as Repeatable
                var other: Repeatable = p2 as ModifierElement
                // Composed modifiers are expanded: the factory runs with the empty modifier as
                // receiver and the captured composer, and its result is materialized in turn.
                // Other elements are chained as they are.
                if (other is ComposedModifier) {
                    @Suppress("UNCHECKED_CAST")
                    val factory = other.factory as Repeatable.(Composer, Int) -> Repeatable
                    val composer = captured as Composer
                    other = ModifierCompanion.materialize(
                        composer,
                        factory.invoke(EmptyModifier.INSTANCE, composer, 0)
                    )
                }
                // outer stays on the left of then, so the element is appended after everything
                // already in outer.
                return outer.then(other)
            }
            19 -> {
                val name = p1 as String
                val value = p2 as String
                // Only Content-Length is dropped, compared case-sensitively; every other pair is
                // forwarded.
                if (name != "Content-Length") {
                    (captured as UiChatList).header(name, value)
                }
                return Unit
            }
            20 -> {
                val start = p1 as EnterExitState?
                val end = p2 as EnterExitState?
                val postExit = EnterExitState.PostExit
                // Returns true only when both states are PostExit and the captured group's state
                // is not active; null states give false.
                return start == postExit &&
                        end == postExit &&
                        !(captured as SemanticsGroupState).state().isActive
            }
            21 -> {
                val change = p1 as PointerEvent
                val dragAmount = (p2 as Number).toFloat()
                // Consumes the change, then overwrites the captured FloatRef with this drag
                // amount, so only the latest amount is kept rather than a sum.
                change.consume()
                (captured as Ref.FloatRef).element = dragAmount
                return Unit
            }
            else -> {
                // Both numbers are narrowed to Float and handed to a launched ScrollByTask. true
                // is returned without waiting for the scroll.
                val rawX = (p1 as Number).toFloat()
                val rawY = (p2 as Number).toFloat()
                val incomingMessageRepository = captured as AvatarRepository
                CoroutineLauncher.launch(
                    incomingMessageRepository.coroutineScope(),
                    null,
                    null,
                    ScrollByTask(incomingMessageRepository, rawX, rawY, null),
                    3
                )
                return true
            }
        }
    }

}
