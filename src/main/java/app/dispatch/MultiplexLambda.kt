/*
 * Bundles twenty-seven unrelated one-argument callbacks into one function object. The integer mode
 * picks a branch of invoke, and that branch casts the three captured slots receiver, target and
 * scope to the types it needs. The branches cover layout placement, text field updates and
 * drawing, link styling, semantics, back handling, channel teardown, graphics layers, transitions,
 * drag and drop, focus search, socket reads and scroll dispatch. Each mode must be created with
 * slot values of matching types, or a ClassCastException surfaces only when invoke runs. Most
 * branches return Unit, while others return a disposer, a Boolean, a traversal action, a transform
 * or an origin.
 */
package app.dispatch

import drawer.DrawerPosition
import drawer.DrawerStateHolder
import drawer.LaunchedScroll

import sheet.CompletionAction
import sheet.SettleAction
import sheet.SheetStateHolder

import android.graphics.Canvas
import android.view.ViewTreeObserver

import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.platform.DragAndDropModifierOnDragListener
import androidx.lifecycle.F_2

import java.net.SocketTimeoutException
import java.nio.ByteBuffer

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import actions.ActionLambda
import actor.QueueActor
import animation.AnimSpec
import animation.AnimatedValue
import backhandler.BackCallback
import backhandler.BackCallbackDisposer
import backpress.BackDispatcher
import builders.Builders
import channels.ChannelResults
import contents.ContentTransforms
import conversions.SizeConversions
import coroutines.CancellableJob
import org.koin.core.scope.Scope
import draganddrop.DragTargetNode
import draganddrop.DropEvent
import draganddrop.DropTargetRef
import drawing.DrawReceiver
import drawing.FillStyle
import errors.Errors
import exceptions.CancellationFactory
import focus.FocusNode
import geometry.Bounds
import geometry.PointOffset
import graphics.CanvasAccess
import graphics.ColorValue
import graphics.DrawCanvas
import graphics.LayerScope
import graphics.Origin
import graphics.ShadowSpec
import input.EditBuffer
import input.InputSession
import input.OffsetMap
import input.TextFieldValue
import layout.MeasureReceiver
import layout.Measured
import layout.Placement
import lazylist.ListItemInfo
import navigator.ScreenNavigator
import nestedscroll.ScrollSource
import node.LayoutNodeRef
import node.TraversalAction
import nodes.NodeLookup
import offsets.OffsetBuilder
import platform.ComposeHostView
import rects.RectBuilder
import reorder.DragController
import reorder.DragItem
import requests.RequestInfo
import runtime.EffectScope
import runtime.MutableValue
import runtime.ReadableValue
import saveable.SaveableDisposer
import saveable.SaveableHolder
import saveable.SaveableRegistry
import scroll.ScrollHost
import scroll.ScrollLogic
import scroll.ScrollNode
import scroll.ScrollReceiver
import semantics.ActionEntry
import semantics.ActionKeys
import semantics.PropertyReceiver
import semantics.SemanticsSetters
import sizes.SizeBuilder
import snapshots.StateList
import sockets.ByteReader
import stack.StackEvent
import style.Decoration
import style.EmptyForeground
import style.Overflow
import text.AnnotatedRange
import text.LinkSpec
import text.ParagraphSet
import text.SpanStyleSpec
import text.TextSpan
import textfield.FieldState
import textfield.LinkBuilder
import textfield.LinkInteraction
import textfield.TextFieldDrawer
import timeouts.TimeoutErrors
import transition.ContentDisposer
import transition.ContentScope
import transition.EnterBase
import transition.EnterSpec
import transition.ExitBase
import transition.ExitSpec
import transition.SlideSpec
import transition.TransitionSpecData
import transition.VisibilityStage
import transitions.NavigatorDisposer
import transitions.SlideAxis
import transitions.SlideOffsets
import units.PackedIntOffset
import viewinterop.ViewHolder
import viewsize.PreDrawListener
import viewsize.ViewSizeSource

/**
 * One-argument lambda that runs the behaviour selected by [mode] on the captured
 * [receiver], [target] and [scope].
 */
class MultiplexLambda(
    @JvmField val receiver: Any?,
    @JvmField val target: Any?,
    @JvmField val scope: Any?,
    @JvmField val mode: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Fixes mode 1, so invoke reads receiver as an OffsetPxNode whose offset lambda, evaluated
     * against the measure scope, yields a packed pixel offset.
     */
    constructor(receiver: OffsetPxNode, scope: MeasureReceiver, target: Measured) : this(receiver, target, scope, 1)
    /**
     * Fixes mode 3; the parameters come in a different order from the primary constructor but land
     * in the same slots, with receiver holding the padding node.
     */
    constructor(target: Measured, scope: MeasureReceiver, receiver: PaddingValuesNode) : this(receiver, target, scope, 3)

    /**
     * Any mode outside 0 to 25 falls through to the final scroll-dispatch branch, so an unexpected
     * mode is not rejected but runs scroll logic on whatever the slots hold.
     */
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            // The node's x and y go through the density's roundToPx before placement, so the child
            // moves by whole pixels.
            0 -> {
                val placementScope = p1 as Placement
                val node = receiver as OffsetNode
                val measured = target as Measured
                val density = scope as MeasureReceiver
                // placeRelative mirrors the horizontal offset in right-to-left layouts; place
                // applies x as given regardless of direction.
                if (node.rtlAware) {
                    Placement.placeRelative(placementScope, measured, density.roundToPx(node.x), density.roundToPx(node.y))
                } else {
                    Placement.place(placementScope, measured, density.roundToPx(node.x), density.roundToPx(node.y))
                }
                Unit
            }
            1 -> {
                val placementScope = p1 as Placement
                val node = receiver as OffsetPxNode
                // The pixel offset is packed into one Long, with x in the high 32 bits and y in
                // the low 32 bits; for example 0x0000000A00000014 places at x 10, y 20.
                val offset = (node.offset.invoke(scope as MeasureReceiver) as PackedIntOffset).packed
                if (node.rtlAware) {
                    // toInt on the masked low word keeps negative values, so a low word of
                    // 0xFFFFFFFF gives y -1; the arithmetic shr keeps a negative x as well.
                    Placement.placeRelativeWithLayer(placementScope, target as Measured, (offset shr 32).toInt(), (offset and 0xFFFFFFFFL).toInt())
                } else {
                    Placement.placeWithLayer(placementScope, target as Measured, (offset shr 32).toInt(), (offset and 0xFFFFFFFFL).toInt(), null, 12)
                }
                Unit
            }
            // Same placement as mode 0, but with the node read as a DpOffsetNode.
            2 -> {
                val placementScope = p1 as Placement
                val node = receiver as DpOffsetNode
                val measured = target as Measured
                val density = scope as MeasureReceiver
                if (node.rtlAware) {
                    Placement.placeRelative(placementScope, measured, density.roundToPx(node.x), density.roundToPx(node.y))
                } else {
                    Placement.place(placementScope, measured, density.roundToPx(node.x), density.roundToPx(node.y))
                }
                Unit
            }
            // Shifts the content by the start and top insets only; resolving the left padding
            // through the layout direction makes it follow the start edge, so at density 2 a left
            // inset of 8 becomes 16 pixels.
            3 -> {
                val placementScope = p1 as Placement
                val node = receiver as PaddingValuesNode
                val padding = node.paddingValues
                val density = scope as MeasureReceiver
                val widthStart = density.roundToPx(padding.leftPadding(density.layoutDirection))
                val heightEnd = density.roundToPx(node.paddingValues.topPadding())
                Placement.place(placementScope, target as Measured, widthStart, heightEnd)
                Unit
            }
            // Stores the whole field value on every call but reports the plain text to the
            // receiver callback only when it differs from the last reported text, so
            // selection-only edits produce no callback.
            4 -> {
                val text = p1 as TextFieldValue
                val state = target as MutableValue
                state.value = text
                val lastText = scope as MutableValue
                // On the first call lastText holds null, which never equals a String, so the first
                // value is always reported.
                val changed = (lastText.value as String?) != text.annotatedString.text
                val annotated = text.annotatedString
                // The remembered text is updated before the callback runs, so a callback that
                // feeds a new value back in compares against the latest text.
                lastText.value = annotated.text
                if (changed) {
                    (receiver as (Any?) -> Any?).invoke(annotated.text)
                }
                Unit
            }
            // Draws a text field in three steps: one highlight layer, then an optional clip, then
            // the paragraphs themselves.
            5 -> {
                val drawScope = p1 as DrawReceiver
                val state = receiver as FieldState
                val proxy = state.layoutProxy()
                // With no layout result yet, nothing is drawn at all.
                if (proxy != null) {
                    val canvas = drawScope.drawContext().canvas()
                    val selectionPreview = (state.selectionPreview.value as TextSpan).packed
                    val deletionPreview = (state.deletionPreview.value as TextSpan).packed
                    val highlightColor = state.highlightColor
                    val paint = state.highlightPaint
                    val offsetMap = scope as OffsetMap
                    val layoutResult = proxy.value
                    // Only one highlight is drawn, chosen by priority: the selection preview
                    // first, then the deletion preview, then the field's real selection, each only
                    // when its span is not collapsed.
                    if (!TextSpan.collapsed(selectionPreview)) {
                        paint.setColor(highlightColor)
                        TextFieldDrawer.drawHighlight(canvas, selectionPreview, offsetMap, layoutResult, paint)
                    } else if (!TextSpan.collapsed(deletionPreview)) {
                        val styleColor = layoutResult.input.style.color()
                        var textColor: ColorValue? = ColorValue(styleColor)
                        // When the style color equals the compared value, textColor becomes null
                        // and the default color is used instead.
                        if (styleColor == 16L) {
                            textColor = null
                        }
                        val color = if (textColor != null) textColor.packed else ColorValue.DefaultColor
                        // The deletion preview uses the text color at a fifth of its own alpha, so
                        // a fully opaque color is drawn at alpha 0.2.
                        paint.setColor(ColorValue.withAlpha(color, ColorValue.alpha(color) * 0.2f))
                        TextFieldDrawer.drawHighlight(canvas, deletionPreview, offsetMap, layoutResult, paint)
                    } else {
                        val value = target as TextFieldValue
                        if (!TextSpan.collapsed(value.selection)) {
                            paint.setColor(highlightColor)
                            TextFieldDrawer.drawHighlight(canvas, value.selection, offsetMap, layoutResult, paint)
                        }
                    }
                    val input = layoutResult.input
                    // Clip to the layout bounds when the text overflows and is not meant to be visible outside
                    val clip = if (layoutResult.hasVisualOverflow()) {
                        !Overflow.same(input.overflow, Overflow.Visible)
                    } else {
                        false
                    }
                    if (clip) {
                        val size = layoutResult.size
                        val bounds = RectBuilder.rect(0L, SizeBuilder.size((size shr 32).toInt(), (size and 0xFFFFFFFFL).toInt()))
                        // The canvas state is saved before clipping so that the restore in the
                        // finally block undoes the clip even if painting throws; save and restore
                        // are both guarded by the same flag, which keeps them balanced.
                        canvas.save()
                        DrawCanvas.clipRect(canvas, bounds)
                    }
                    val spanStyle = input.style.spanStyle
                    var decoration = spanStyle.textDecoration
                    val foreground = spanStyle.foreground
                    // Missing decoration, shadow and draw style are replaced with neutral
                    // defaults, so the paint calls below never receive null for them.
                    if (decoration == null) {
                        decoration = Decoration.None
                    }
                    var shadow = spanStyle.shadow
                    if (shadow == null) {
                        shadow = ShadowSpec.None
                    }
                    var drawStyle = spanStyle.drawStyle
                    if (drawStyle == null) {
                        drawStyle = FillStyle.instance
                    }
                    try {
                        val brush = foreground.brush()
                        val unspecified = EmptyForeground.instance
                        if (brush != null) {
                            // A brush foreground is painted with its own alpha, unless the
                            // foreground is the unspecified instance, which is painted at full
                            // alpha 1.0.
                            val alpha = if (foreground !== unspecified) foreground.alpha() else 1.0f
                            ParagraphSet.paintWithBrush(layoutResult.paragraphs, canvas, brush, alpha, shadow, decoration, drawStyle)
                        } else {
                            // Without a brush, a solid color is used, falling back to the default
                            // color when the foreground is unspecified.
                            val color = if (foreground !== unspecified) foreground.color() else ColorValue.DefaultColor
                            ParagraphSet.paintWithColor(layoutResult.paragraphs, canvas, color, shadow, decoration, drawStyle)
                        }
                    } finally {
                        if (clip) {
                            canvas.restore()
                        }
                    }
                }
                Unit
            }
            6 -> {
                // Applies a batch of edit commands to the buffer and passes the resulting value to
                // the target callback on every call.
                val commands = p1 as List<*>
                val session = (scope as Ref.ObjectRef<*>).element as InputSession?
                val value = (receiver as EditBuffer).applyEdits(commands)
                // The platform input state is updated only while this session is still the
                // service's current one, so a session that has been replaced does not overwrite
                // the new one.
                if (session != null && (session.service.currentSession.get() as InputSession?) == session) {
                    session.platform.updateState(null, value)
                }
                (target as (Any?) -> Any?).invoke(value)
                Unit
            }
            7 -> {
                // Builds a link's style by layering interaction states in order: the base style
                // merged with the focused style, that result merged with the hovered style, then
                // with the pressed style.
                val linkScope = p1 as LinkBuilder
                val range = target as AnnotatedRange
                val styles = (range.item as LinkSpec).styles()
                val baseStyle = styles?.style
                val interaction = scope as LinkInteraction
                // Each interaction flag is a bit test against the current state; for example, a
                // state of 0b011 with a focused mask of 0b001 counts as focused.
                val focused = (interaction.state.currentInt() and interaction.focusedMask) != 0
                val link = range.item
                var focusedStyle = if (focused) (link as LinkSpec).styles()?.focusedStyle else null
                if (baseStyle != null) {
                    // At each stage the running style is replaced only when merge returns
                    // non-null, so a stage that yields null keeps the state style it started with.
                    val merged = baseStyle.merge(focusedStyle)
                    if (merged != null) {
                        focusedStyle = merged
                    }
                }
                val state = interaction.state
                var hoveredStyle = if ((state.currentInt() and interaction.hoveredMask) != 0) (link as LinkSpec).styles()?.hoveredStyle else null
                if (focusedStyle != null) {
                    val merged = focusedStyle.merge(hoveredStyle)
                    if (merged != null) {
                        hoveredStyle = merged
                    }
                }
                var pressedStyle: SpanStyleSpec? = null
                if ((state.currentInt() and interaction.pressedMask) != 0) {
                    val linkStyles = (link as LinkSpec).styles()
                    if (linkStyles != null) {
                        pressedStyle = linkStyles.pressedStyle
                    }
                }
                if (hoveredStyle != null) {
                    val merged = hoveredStyle.merge(pressedStyle)
                    if (merged != null) {
                        pressedStyle = merged
                    }
                }
                // Whatever the last stage holds is added over the range from start to end; if no
                // stage yields a style, the link text is left unchanged.
                if (pressedStyle != null) {
                    linkScope.builder.addStyle(pressedStyle, range.start, range.end)
                }
                Unit
            }
            // The pane title is always set, but a dismiss action is exposed only while the
            // drawer's current position is Open.
            8 -> {
                val semantics = p1 as PropertyReceiver
                SemanticsSetters.setPaneTitle(semantics, receiver as String)
                val drawerState = target as DrawerStateHolder
                if ((drawerState.swipeState.currentValue.value as DrawerPosition) == DrawerPosition.Open) {
                    val coroutineScope = scope as Scope
                    // The close action captures the drawer state and the coroutine scope, so
                    // dismissing runs in that scope rather than on the semantics caller.
                    val closeAction = ActionLambda(drawerState, 14, coroutineScope)
                    semantics.set(ActionKeys.dismiss, ActionEntry(null, closeAction))
                }
                Unit
            }
            // Ignores the pointer position and starts a LaunchedScroll job for the scroll host and
            // value state in the receiver's coroutine scope.
            9 -> {
                p1 as PointOffset
                val scrollHost = target as ScrollHost
                val valueState = scope as ReadableValue
                val block = LaunchedScroll(scrollHost, valueState, null)
                Builders.launch(receiver as Scope, null, null, block, 3)
                Unit
            }
            10 -> {
                // The receiver is notified of the failure first, then the queue is closed with the
                // same cause, so no new message can arrive while the remaining ones are drained.
                val cause = p1 as Throwable
                (receiver as (Any?) -> Any?).invoke(cause)
                val actor = target as QueueActor
                actor.queue.close(cause, false)
                // Hand every message still queued to the undelivered-message handler
                var delivered: Unit?
                do {
                    val message = ChannelResults.getOrNull(actor.queue.tryReceive())
                    // The loop stops on the first null result from tryReceive, which ends draining
                    // once nothing more can be taken from the queue.
                    if (message == null) {
                        delivered = null
                    } else {
                        (scope as (Any?, Any?) -> Any?).invoke(message, cause)
                        delivered = Unit
                    }
                } while (delivered != null)
                Unit
            }
            // Both scale axes read the same animated value, so scaling stays uniform; alpha comes
            // from scope and the transform origin from receiver, all read each time the layer
            // block runs.
            11 -> {
                val layer = p1 as LayerScope
                val scale = target as AnimatedValue
                layer.setScaleX((scale.valueState.value as Number).toFloat())
                layer.setScaleY((scale.valueState.value as Number).toFloat())
                layer.setAlpha(((scope as ReadableValue).value as Number).toFloat())
                layer.setTransformOrigin(((receiver as MutableValue).value as Origin).packed)
                Unit
            }
            // Launches a settle animation with the fling velocity in the receiver's scope and
            // attaches a completion action that holds the sheet state and the onDone callback.
            12 -> {
                val velocity = (p1 as Number).toFloat()
                val sheetState = target as SheetStateHolder
                val settle = SettleAction(sheetState, velocity, null)
                val job = Builders.launch(receiver as Scope, null, null, settle, 3)
                val onDone = scope as () -> Any?
                job.invokeOnCompletion(CompletionAction(sheetState, onDone, 1))
                Unit
            }
            // Registers the back callback with the lifecycle owner and returns a disposer holding
            // that callback, which the effect uses for cleanup.
            13 -> {
                p1 as EffectScope
                val dispatcher = receiver as BackDispatcher
                val owner = target as F_2
                val callback = scope as BackCallback
                dispatcher.addCallback(owner, callback)
                BackCallbackDisposer(callback)
            }
            // A drop-target predicate: the item's rectangle is built from its top-left offset and
            // its size, then three checks are joined with &&.
            14 -> {
                val item = p1 as DragItem
                val offset = item.offset()
                val bounds = RectBuilder.rect(
                    OffsetBuilder.offset((offset shr 32).toInt(), (offset and 0xFFFFFFFFL).toInt()),
                    SizeConversions.toSize(item.size())
                )
                // Because && short-circuits, the key lookup and the extra filter callback run only
                // for items whose bounds overlap the target.
                val dragState = receiver as DragController
                (dragState.overlaps.invoke(target as Bounds, bounds) as Boolean)
                    && dragState.draggableKeys.contains((item.info as ListItemInfo).key)
                    && ((scope as (Any?) -> Any?).invoke(item) as Boolean)
            }
            // Returns a disposer built from the navigator, the screens holder and the item list.
            15 -> {
                p1 as EffectScope
                val screens = target as MutableValue
                val items = scope as List<*>
                val navigator = receiver as ScreenNavigator
                NavigatorDisposer(navigator, screens, items)
            }
            // Builds the enter and exit slide transition for a screen change, using the pop
            // offsets when the last stack event was Pop and the push offsets for every other
            // event.
            16 -> {
                p1 as ContentScope
                val event = (receiver as ScreenNavigator).lastEvent.state.value as StackEvent
                val offsets = when (event) {
                    StackEvent.Pop -> Pair(SlideOffsets.popEnterOffset, SlideOffsets.popExitOffset)
                    else -> Pair(SlideOffsets.pushEnterOffset, SlideOffsets.pushExitOffset)
                }
                val enterOffset = offsets.first as (Any?) -> Any?
                val exitOffset = offsets.second as (Any?) -> Any?
                val ordinal = (target as SlideAxis).ordinal
                val spec = scope as AnimSpec
                val enter: EnterSpec
                val exit: ExitSpec
                // Axis ordinal 0 and ordinal 1 select different slide lambdas for enter and exit;
                // any other ordinal throws NoWhenBranchMatchedException.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    enter = EnterSpec(TransitionSpecData(slide = SlideSpec(IndexedLambda(11, enterOffset), spec)))
                    exit = ExitSpec(TransitionSpecData(slide = SlideSpec(IndexedLambda(13, exitOffset), spec)))
                } else {
                    enter = EnterSpec(TransitionSpecData(slide = SlideSpec(IndexedLambda(10, enterOffset), spec)))
                    exit = ExitSpec(TransitionSpecData(slide = SlideSpec(IndexedLambda(12, exitOffset), spec)))
                }
                ContentTransforms.combine(enter, exit)
            }
            // Registers a saveable holder under the target key and returns a disposer for it.
            17 -> {
                p1 as EffectScope
                val registry = receiver as SaveableRegistry
                // A key that is already registered is rejected before anything changes, so the
                // registry is left untouched when a duplicate key throws.
                if (registry.entries.containsKey(target)) {
                    throw IllegalArgumentException("Key $target was used multiple times ")
                }
                // Any pending saved entry for the key is dropped before the live holder is stored.
                registry.pending.remove(target)
                val holder = scope as SaveableHolder
                registry.entries.put(target, holder)
                SaveableDisposer(holder, registry, target)
            }
            18 -> {
                val drawCanvas = (p1 as DrawReceiver).drawContext().canvas()
                val holder = receiver as ViewHolder
                // Visibility 8 is View.GONE, so a gone view is never drawn.
                if (holder.view.visibility != 8) {
                    // The drawing flag is raised only for the span of the draw.
                    holder.drawingInProgress = true
                    val owner = (target as LayoutNodeRef).owner
                    val hostView = owner as? ComposeHostView
                    // The view is drawn onto the native canvas only when the layout node's owner
                    // is a ComposeHostView.
                    if (hostView != null) {
                        val canvas: Canvas = CanvasAccess.nativeCanvas(drawCanvas)
                        hostView.`getAndroidViewsHandler$ui_release`()
                        (scope as ViewHolder).draw(canvas)
                    }
                    holder.drawingInProgress = false
                }
                Unit
            }
            // A traversal visitor for starting a drag-and-drop session: detached nodes skip their
            // whole subtree, while attached nodes are offered the event and traversal continues.
            19 -> {
                val node = p1 as DragTargetNode
                val action: TraversalAction
                if (!node.attached) {
                    action = TraversalAction.SkipSubtreeAndContinueTraversal
                } else {
                    // A node must hold no target reference when a session begins; a leftover
                    // reference aborts the traversal with an exception.
                    if (node.thisTarget != null) {
                        Errors.illegalState("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                        throw NullPointerException()
                    }
                    val event = receiver as DropEvent
                    // The value returned by onStart decides interest: a non-null target means the
                    // node accepts this session.
                    node.thisTarget = node.onStart.invoke(event) as DropTargetRef?
                    val interested = node.thisTarget != null
                    if (interested) {
                        ((NodeLookup.requireOwner(target as DragTargetNode) as ComposeHostView)
                            .dragAndDropManager as DragAndDropModifierOnDragListener).c.add(node)
                    }
                    val anyInterested = scope as Ref.BooleanRef
                    // The shared flag is ORed, so after the traversal it is true if at least one
                    // node accepted.
                    anyInterested.element = anyInterested.element || interested
                    action = TraversalAction.ContinueTraversal
                }
                action
            }
            // A focus-search visitor: the node the search started from is skipped and reports
            // false, reaching the root throws, and every other node is passed to the predicate.
            20 -> {
                val node = p1 as FocusNode
                var found = false
                if (node != receiver as FocusNode) {
                    if (node == (target as FocusOwnerImpl).f) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    found = (scope as (Any?) -> Any?).invoke(node) as Boolean
                }
                found
            }
            // Removes the pre-draw listener when the waiting coroutine ends with an exception.
            21 -> {
                p1 as Throwable
                val source = receiver as ViewSizeSource
                val observer = target as ViewTreeObserver
                val alive = observer.isAlive
                val listener = scope as PreDrawListener
                // A ViewTreeObserver that is no longer alive throws IllegalStateException when
                // used, so the listener is removed through the view's current observer instead.
                if (alive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    source.view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
                Unit
            }
            // Reads into the buffer and stores the byte count in the shared IntRef for the caller.
            22 -> {
                val buffer = p1 as ByteBuffer
                val read = try {
                    (target as ByteReader).read(buffer)
                } catch (e: Throwable) {
                    // Only socket timeouts are wrapped with the request info; any other exception
                    // is rethrown unchanged.
                    throw if (e is SocketTimeoutException) TimeoutErrors.socketTimeout(scope as RequestInfo, e) else e
                }
                (receiver as Ref.IntRef).element = read
                Unit
            }
            // Returns a disposer tied to the state list, the target item and the content scope.
            23 -> {
                p1 as EffectScope
                val contentScope = scope as ContentScope
                val list = receiver as StateList
                ContentDisposer(list, target, contentScope)
            }
            // Each layer property falls back to a neutral value when its source is null: alpha 1,
            // scale 1 on both axes, and the default transform origin.
            24 -> {
                val layer = p1 as LayerScope
                val alphaValue = receiver as ReadableValue?
                layer.setAlpha(if (alphaValue != null) (alphaValue.value as Number).toFloat() else 1.0f)
                val scaleValue = target as ReadableValue?
                layer.setScaleX(if (scaleValue != null) (scaleValue.value as Number).toFloat() else 1.0f)
                layer.setScaleY(if (scaleValue != null) (scaleValue.value as Number).toFloat() else 1.0f)
                val originValue = scope as ReadableValue?
                val origin = if (originValue != null) (originValue.value as Origin).packed else Origin.Default
                layer.setTransformOrigin(origin)
                Unit
            }
            // Picks the transform origin for a visibility stage: stage 0 prefers the enter scale's
            // origin and then the exit's, stage 1 uses the receiver origin, and stage 2 prefers
            // the exit scale's origin and then the enter's.
            25 -> {
                val ordinal = (p1 as VisibilityStage).ordinal
                val enter = target as EnterBase
                val exit = scope as ExitBase
                var origin: Origin? = null
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Stages other than 0, 1 and 2 throw NoWhenBranchMatchedException.
                            throw NoWhenBranchMatchedException()
                        }
                        val exitScale = exit.data().scale
                        if (exitScale != null) {
                            origin = Origin(exitScale.origin)
                        } else {
                            val enterScale = enter.data().scale
                            if (enterScale != null) {
                                origin = Origin(enterScale.origin)
                            }
                        }
                    } else {
                        origin = receiver as Origin?
                    }
                } else {
                    val enterScale = enter.data().scale
                    if (enterScale != null) {
                        origin = Origin(enterScale.origin)
                    } else {
                        val exitScale = exit.data().scale
                        if (exitScale != null) {
                            origin = Origin(exitScale.origin)
                        }
                    }
                }
                // When no origin is found, including a null receiver at stage 1, the default
                // origin is returned.
                val packed = if (origin != null) origin.packed else Origin.Default
                Origin(packed)
            }
            else -> {
                // Scrolls by delta and cancels the target job when the dispatched scroll consumes
                // less than requested, which stops an animation that has hit an edge.
                val delta = (p1 as Number).toFloat()
                val node = receiver as ScrollNode
                // The delta is negated unless the direction is reversed, and the consumed amount
                // is multiplied by the same sign, so it is compared in the caller's units.
                val sign = if (node.reverseDirection) 1.0f else -1.0f
                val scaled = sign * delta
                val logic = node.logic
                val offset = logic.reverseIfNeeded(logic.toOffset(scaled))
                val source = ScrollSource.defaultSource
                val dispatcher = (scope as ScrollReceiver).logic
                val consumed = logic.axisValue(
                    logic.reverseIfNeeded(ScrollLogic.dispatchScroll(dispatcher, dispatcher.dispatchScope, offset, source))
                ) * sign
                // For example, if reverseIfNeeded leaves values unchanged, a delta of 10 is sent
                // as -10; if only -4 is consumed, consumed becomes 4, which is below 10, so the
                // job is cancelled.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    val cancellation = CancellationFactory.create(
                        "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + delta + ")",
                        null
                    )
                    (target as CancellableJob).cancel(cancellation)
                }
                Unit
            }
        }
    }
}
