/*
 * Packs thirty callback bodies into one class: kinds 0 to 28, plus one shared body for every other
 * kind value. The constructor stores a receiver, a kind and one captured value, and invoke casts
 * its argument and both stored values to the types that branch needs. The branches cover effect
 * setup for insets, component callbacks, permissions and selection entries, pointer and key
 * handling, child placement for lazy lists and toolbars, input-connection and frame-callback
 * teardown, lifecycle-bound content, semantics and context-menu building, and restoring a locale
 * state from a saved list. A receiver or capture of the wrong type for its kind fails with
 * ClassCastException at the first cast.
 */
package app.dispatch

import android.content.Context
import android.view.Choreographer
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.lifecycle.Lifecycle
import dates.ComposeLocaleState
import dates.LocaleEffect
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import platform.LifecycleComposition
import platform.LifecycleObserverHolder

/**
 * Single-argument lambda whose body is chosen by [kind].
 */
class DispatchLambda(
    val receiver: Any?,
    val kind: Int,
    val capture0: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Kinds 0, 4, 5, 12, 14, 15 and 16 return an object built from the stored values. Kind 2
     * returns a list, kinds 9 and 11 return a Boolean, and the last branch returns a LocaleEffect.
     * Every other kind returns Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val effectScope = value as runtime.DisposableEffectScope
                val slot = receiver as NodeSlot
                val view = capture0 as View
                // accessCount acts as a use count for the slot. Only the first call installs the
                // insets listener, the attach listener and the key callback, and later calls only
                // increment it. Example: three effects on one slot leave accessCount at 3 with
                // each listener added once.
                if (slot.accessCount == 0) {
                    val listener = slot.insetsListener
                    views.UnhandledKeyEventHelper.trackedViews
                    views.ViewCompat.setInsetsListener(view, listener)
                    // A view that is not yet attached to a window skips the insets request here.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    views.UnhandledKeyEventHelper.registerCallback(view, listener)
                }
                slot.accessCount++
                return ViewRemover(slot, view)
            }

            1 -> {
                val motionEvent = value as MotionEvent
                // Only an event whose masked action is 0 uses the handler's result: true sets
                // touchResult.state to 2 and false sets it to 3. Other actions still reach the
                // handler, but its result is ignored. A handler that returns a non-Boolean fails
                // at the cast.
                if (motionEvent.actionMasked == 0) {
                    val callback = (capture0 as app.model.TouchHandlerState).onTouchEvent
                    var result = callback(motionEvent) as Boolean
                    val touchResult = receiver as app.model.TouchResult
                    touchResult.state = if (result) 2 else 3
                    return Unit
                } else {
                    val callback = (capture0 as app.model.TouchHandlerState).onTouchEvent
                    callback(motionEvent)
                    return Unit
                }
            }

            2 -> {
                // Pairs each item of the line with its child constraints
                val offset = (value as Number).toInt()
                val lineInfo = (receiver as app.dispatch2.LineIndexMapper).lineConfiguration(offset)
                val lineOffsets = lineInfo.spans
                // The list is sized to hold one pair per span of the line.
                val result = ArrayList<Pair<Int, unit.OffsetBox>>(lineOffsets.size)
                // Item indices start at the line's firstItemIndex and rise by one per span, while
                // startSpan adds up the spans before each item. Example: spans 1, 2, 1 from first
                // index 10 give items 10, 11 and 12 with childConstraints(0,1), (1,2) and (3,1).
                var index = lineInfo.firstItemIndex
                var startSpan = 0
                for (i in 0 until lineOffsets.size) {
                    val span = (lineOffsets[i] as lazylist.ItemSpan).spanValue.toInt()
                    val constraints = (capture0 as app.dispatch2.TextMeasurer).childConstraints(startSpan, span)
                    result.add(Pair(index, unit.OffsetBox(constraints)))
                    index++
                    startSpan += span
                }
                return result
            }

            3 -> {
                // Places the placeables of every positioned item
                val placer = value as measure.DrawScope
                val items = receiver as List<*>
                for (itemIndex in 0 until items.size) {
                    val item = items[itemIndex] as lazylist.MeasuredItem
                    // Items must already be positioned. A mainAxisLayoutSize still at
                    // Int.MIN_VALUE throws IllegalArgumentException.
                    require(item.mainAxisLayoutSize != Int.MIN_VALUE) { "position() should be called first" }
                    val placeables = item.placeables
                    for (placeableIndex in 0 until placeables.size) {
                        val placeable = placeables[placeableIndex] as measure.Placeable
                        val isVertical = item.isVertical
                        // minOffset subtracts the placeable's main-axis size from the item's
                        // minimum. Example: minMainAxisOffset 0 and height 50 give -50, so
                        // positions -60 and -55 both count as at or below it.
                        val minOffset = item.minMainAxisOffset - (if (isVertical) placeable.height else placeable.width)
                        val maxOffset = item.maxMainAxisOffset
                        var offset = item.offset
                        // A null animation keeps the base offset and places without a layer block.
                        val itemAnimation = item.animator.getAnimation(placeableIndex, item.key)
                        val layerBlock: graphics.LayerBlock?
                        if (itemAnimation != null) {
                            val animatedOffset = unit.Offset.add(
                                offset,
                                (itemAnimation.placementDelta.value as unit.Offset).packedValue
                            )
                            // A CancelAnimationBlock is launched in the animation's scope only
                            // while the animation is in progress and both the current and the
                            // animated positions lie at or below minOffset, or both at or above
                            // maxOffset.
                            if ((item.mainAxis(offset) <= minOffset && item.mainAxis(animatedOffset) <= minOffset ||
                                    item.mainAxis(offset) >= maxOffset && item.mainAxis(animatedOffset) >= maxOffset) &&
                                itemAnimation.inProgress.value as Boolean
                            ) {
                                app.ipc.CoroutineLauncher.launch(
                                    itemAnimation.coroutineScope,
                                    null,
                                    null,
                                    lazylayout.CancelAnimationBlock(itemAnimation, null),
                                    3
                                )
                            }
                            layerBlock = itemAnimation.layerBlock
                            // From here on the animated offset replaces the base offset, so
                            // mirroring and visualOffset apply to the animated position.
                            offset = animatedOffset
                        } else {
                            layerBlock = null
                        }
                        // The packed offset holds one coordinate in its high 32 bits and one in
                        // its low 32 bits. Vertical items mirror the low half and other items
                        // mirror the high half, as layoutSize - position - size. Example:
                        // vertical, layout size 500, low half 100 and height 50 give 350, with the
                        // high half unchanged.
                        if (item.reverseLayout) {
                            // Mirrors the main axis position inside the layout
                            offset = packing.IntPacking.pack(
                                if (isVertical) (offset shr 32).toInt()
                                else item.mainAxisLayoutSize - (offset shr 32).toInt() -
                                        (if (isVertical) placeable.height else placeable.width),
                                if (isVertical) item.mainAxisLayoutSize - (offset and 0xffffffffL).toInt() -
                                        (if (isVertical) placeable.height else placeable.width)
                                else (offset and 0xffffffffL).toInt()
                            )
                        }
                        // visualOffset is added after mirroring, so it is never mirrored. The
                        // animation then records the result as its finalOffset.
                        val finalOffset = unit.Offset.add(offset, item.visualOffset)
                        if (itemAnimation != null) {
                            itemAnimation.finalOffset = finalOffset
                        }
                        // Vertical items with a layer block get trackPlacement and then placeAt,
                        // with realOffsetDelta added. Without a block they use placeRelative.
                        // Horizontal items use placeWithLayer or place.
                        if (isVertical) {
                            if (layerBlock != null) {
                                measure.DrawScope.trackPlacement(placer, placeable)
                                placeable.placeAt(
                                    unit.Offset.add(finalOffset, placeable.realOffsetDelta),
                                    0.0f,
                                    layerBlock
                                )
                            } else {
                                measure.DrawScope.placeRelative(placer, placeable, finalOffset)
                            }
                        } else if (layerBlock != null) {
                            measure.DrawScope.placeWithLayer(placer, placeable, finalOffset, layerBlock)
                        } else {
                            measure.DrawScope.place(placer, placeable, finalOffset)
                        }
                    }
                }
                (capture0 as runtime.MutableState).value
                return Unit
            }

            4 -> {
                // Removes the entry and returns its disposable
                val scope = value as runtime.DisposableEffectScope
                val registry = receiver as lazylayout.SelectionRegistry
                // The entry is removed when the effect starts, and the returned
                // SelectionDisposable keeps the same registry and entry.
                registry.entries.remove(capture0)
                return lazylayout.SelectionDisposable(registry, capture0)
            }

            5 -> {
                // Registers permission callback
                val scope = capture0 as activity.ActivityResultScope
                val state = receiver as permission.PermissionState
                // Each run sets state.launcher from capture0, and the returned
                // PermissionDisposable holds that same state.
                state.launcher = scope
                return permission.PermissionDisposable(state)
            }

            6 -> {
                // Handles multiple permission result
                val result = value as Map<String, Boolean>
                val registry = receiver as permission.PermissionState
                // Each key in the result refreshes the first request whose permissionName matches.
                // A key with no matching request, or with a null value, is skipped. The callback
                // in capture0 receives the whole map only after all refreshes are done.
                for (permission in result.keys) {
                    val request =
                        registry.requests.find { it.permissionName == permission }
                    if (request != null && result[permission] != null) {
                        request.refreshStatus()
                    }
                }
                (capture0 as Function1<Map<String, Boolean>, Unit>).invoke(result)
                return Unit
            }

            7 -> {
                // Handles single permission result
                val granted = value as Boolean
                (receiver as permission.PermissionRequest).let {
                    // The status is refreshed before the callback receives granted.
                    it.refreshStatus()
                    (capture0 as Function1<Boolean, Unit>).invoke(granted)
                }
                return Unit
            }

            8 -> {
                // Forwards the value only when it changed
                val newValue = value as input.TextFieldValue
                // The values are compared with equals, so an equal value in a new instance is not
                // forwarded.
                if (receiver as input.TextFieldValue != newValue) {
                    (capture0 as Function1<input.TextFieldValue, Unit>).invoke(newValue)
                }
                return Unit
            }

            9 -> {
                // Back key, clear selection
                val keyEvent = (value as keys.KeyEventWrapper).nativeKeyEvent
                val state = receiver as textfield.SelectionState
                // Returns true, after calling deselect(null), only when the state is in Selection
                // mode, the key code is 4 and the event type matches keyUp. Every other event
                // returns false and leaves the selection alone.
                if (state.currentMode() == textfield.SelectionMode.Selection) {
                    if (keyEvent.keyCode == 4) {
                        val event = keys.BannerComponents.eventType(keyEvent)
                        if (keys.KeyCodes.matches(event, keys.KeyCodes.keyUp)) {
                            (capture0 as textselection.TextFieldState).deselect(null)
                            return true
                        }
                    }
                }
                return false
            }

            10 -> {
                // Places the placeables at their provided offsets
                val draw = value as measure.DrawScope
                (capture0 as textfield.ClipboardRequest).let {
                    val toolbarShadows =
                        textfield.KeyEventMatcher.resolvePlacements(
                            receiver as List<Pair<measure.Placeable, (() -> unit.Offset)?>>,
                            it.provider
                        )
                    // resolvePlacements may return null, and then nothing is placed. A pair whose
                    // offset lambda is null is placed at packed offset 0L.
                    if (toolbarShadows != null) {
                        for ((placeable, offsetLambda) in toolbarShadows) {
                            val offset = if (offsetLambda != null) offsetLambda().packedValue else 0L
                            measure.DrawScope.placeAtOffset(draw, placeable, offset)
                        }
                    }
                }
                return Unit
            }

            11 -> {
                // D-pad keys move focus
                val keyEvent = (value as keys.KeyEventWrapper).nativeKeyEvent
                // An event returns false before any key matching when its device is missing, is
                // virtual or lacks SOURCE_DPAD, or when its type is not keyDown.
                val device = keyEvent.device
                if (device != null) {
                    if (!device.supportsSource(InputDevice.SOURCE_DPAD)
                        || device.isVirtual
                    ) {
                        return false
                    }
                } else {
                    return false
                }
                var ctrlKey = keys.BannerComponents.eventType(keyEvent)
                if (!keys.KeyCodes.matches(ctrlKey, keys.KeyCodes.keyDown)) {
                    return false
                }
                // An event whose source equals 257 returns false. Otherwise key codes 19 to 22 are
                // checked in order, and the first match returns what FocusOwnerImpl.e reports for
                // up, down, left or right. Any other FocusOwner fails at that cast.
                if (keyEvent.source != 257) {
                    val focusManager = receiver as focus.FocusOwner
                    if (textfield.KeyEventMatcher.matchesKey(19, keyEvent)) {
                        return (focusManager as FocusOwnerImpl).e(focus.FocusDirection.up)
                    }
                    if (textfield.KeyEventMatcher.matchesKey(20, keyEvent)) {
                        return (focusManager as FocusOwnerImpl).e(focus.FocusDirection.down)
                    }
                    if (textfield.KeyEventMatcher.matchesKey(21, keyEvent)) {
                        return (focusManager as FocusOwnerImpl).e(focus.FocusDirection.left)
                    }
                    if (textfield.KeyEventMatcher.matchesKey(22, keyEvent)) {
                        return (focusManager as FocusOwnerImpl).e(focus.FocusDirection.right)
                    }
                    // Key code 23 returns true even when there is no keyboard controller to show.
                    if (textfield.KeyEventMatcher.matchesKey(23, keyEvent)) {
                        (capture0 as textfield.SelectionState).keyboardController?.let {
                            (it as platform.KeyboardControllerImpl).show()
                        }
                        return true
                    }
                }
                return false
            }

            12 -> {
                val scope = value as runtime.DisposableEffectScope
                // Each run returns a new SelectionModifier that pairs the receiver state with the
                // captured context provider.
                return textfield.SelectionModifier(
                    receiver as runtime.MutableState,
                    capture0 as interaction.ContextProvider
                )
            }

            13 -> {
                // Places the placeables with fixed offsets, then those with offset providers
                val draw = value as measure.DrawScope
                (receiver as List<Pair<measure.Placeable, unit.Offset>>?)?.let {
                    // Either list may be null and is then skipped. Fixed offsets are placed before
                    // provider offsets, and a null provider places at 0L, as in kind 10.
                    for ((placeable, offset) in it) {
                        measure.DrawScope.placeAtOffset(draw, placeable, offset.packedValue)
                    }
                }
                (capture0 as List<Pair<measure.Placeable, (() -> unit.Offset)?>>?)?.let {
                    for ((placeable, offsetLambda) in it) {
                        val offset = if (offsetLambda != null) offsetLambda().packedValue else 0L
                        measure.DrawScope.placeAtOffset(draw, placeable, offset)
                    }
                }
                return Unit
            }

            14 -> {
                // Registers the callbacks on the application context
                val scope = value as runtime.DisposableEffectScope
                val context = receiver as Context
                // The callbacks are registered on applicationContext, while the returned
                // ComponentRegistration keeps the given context and the same callbacks.
                context.applicationContext.registerComponentCallbacks(capture0 as platform.ComponentCallbacks2)
                val callbacks = capture0
                return platform.ComponentRegistration(context, callbacks)
            }

            15 -> {
                val scope = value as runtime.DisposableEffectScope
                val context = receiver as Context
                // Same pattern as kind 14, for ConfigurationCallbacks, returning a
                // ConfigurationRegistration.
                context.applicationContext.registerComponentCallbacks(capture0 as platform.ConfigurationCallbacks)
                val callbacks = capture0
                return platform.ConfigurationRegistration(context, callbacks)
            }

            16 -> {
                val scope = value as coroutines.CoroutineScope
                // Builds an ActionRunnable from the captured view and the value 20, then hands it
                // with the receiver recomposer to a new ViewBinding.
                val onDispose = actions.ActionRunnable(capture0 as platform.AndroidComposeView, 20)
                return platform.ViewBinding(
                    receiver as platform.WindowRecomposer,
                    onDispose
                )
            }

            17 -> {
                // Closes the open input connections
                val cause = value as Throwable?
                val holder = receiver as platform.ViewBinding
                // Inside connectionLock, closed is set before the connections are walked, and the
                // list is cleared before the lock is released. Any code that takes the same lock
                // therefore sees either the old list or a closed, empty one.
                synchronized(holder.connectionLock) {
                    holder.closed = true
                    val connections = holder.connections
                    val count = connections.size
                    if (count > 0) {
                        val content = connections.content
                        for (i in 0 until count) {
                            // References whose holder was already collected are skipped. Holders
                            // with no open connection are left unchanged, while open ones are
                            // closed and then set to null.
                            val inputHolder =
                                (content[i] as WeakReference<*>).get() as input.InputConnectionHolder?
                            if (inputHolder != null) {
                                val activeConn = inputHolder.connection
                                if (activeConn != null) {
                                    inputHolder.closeConnection(activeConn)
                                    inputHolder.connection = null
                                }
                            }
                        }
                    }
                    holder.connections.clear()
                }
                (capture0 as platform.AndroidComposeView).inputHost.session.dispose()
                return Unit
            }

            18 -> {
                // Frame callback removal
                val cause = value as Throwable?
                val holder = receiver as platform.ChoreographerHolder
                val callback = capture0 as Choreographer.FrameCallback
                // The callback is removed under callbackLock, for any cause, including null.
                synchronized(holder.callbackLock) {
                    holder.pendingCallbacks.remove(callback)
                }
                return Unit
            }

            19 -> {
                // Frame callback removal
                val cause = value as Throwable?
                (receiver as platform.FrameCallbackHost).choreographer.removeFrameCallback(capture0 as Choreographer.FrameCallback)
                return Unit
            }

            20 -> {
                // Lifecycle observer registration
                val wrapper = value as platform.LifecycleOwnerHolder
                val callFn = receiver as LifecycleComposition
                // A disposed composition ignores the call. Otherwise lastContent is updated first.
                // The first call records the owner's lifecycle and adds the composition as its
                // observer. Later calls set content directly, wrapped in a
                // LifecycleObserverHolder, but only when the lifecycle is at least CREATED.
                if (!callFn.disposed) {
                    val lifecycle = wrapper.lifecycleOwner.currentLifecycle()
                    callFn.lastContent = capture0 as Function2<*, Int, Unit>
                    if (callFn.addedLifecycle == null) {
                        callFn.addedLifecycle = lifecycle
                        lifecycle.addObserver(callFn)
                    } else {
                        if (lifecycle.currentState >= Lifecycle.State.CREATED) {
                            callFn.original.setContent(
                                composables.ComposableLambda(
                                    -2000640158,
                                    true,
                                    LifecycleObserverHolder(callFn, capture0 as Function2<*, Int, Unit>, 1)
                                )
                            )
                        }
                    }
                }
                return Unit
            }

            // A null cause does nothing. A non-null cause is passed to a on the receiver first and
            // then on capture0.
            21 -> {
                // Cancellation cause handler
                val cause = value as Throwable?
                if (cause != null) {
                    (receiver as io.ktor.utils.io.H_2).a(cause)
                    (capture0 as io.ktor.utils.io.H_2).a(cause)
                }
                return Unit
            }

            // Same pattern as kind 21 for the q_2 pair: f runs on the receiver before capture0,
            // and only for a non-null cause.
            22 -> {
                // Error propagation
                val cause = value as Throwable?
                if (cause != null) {
                    (receiver as io.ktor.utils.io.q_2).f(cause)
                    (capture0 as io.ktor.utils.io.q_2).f(cause)
                }
                return Unit
            }

            23 -> {
                // Event consumer
                val event = (value as app.model.PointerEvent).position
                // The event is consumed only when hitTest reports a hit at its position for the
                // captured handler.
                if ((receiver as gestures.HitTester).hitTest(event, capture0 as app.data.parse.MultiTypeHandler)) {
                    value.consume()
                }
                return Unit
            }

            24 -> {
                // Text selection menu builder
                // Text selection actions - Cut
                val builder = value as menu.ContextMenuBuilder
                val fieldState = receiver as textselection.TextFieldState

                val isReadOnly = fieldState.visualTransformation is input.MaskedTransformation
                val hasSelection = !textrange.TextRangeUtils.isCollapsed(fieldState.currentValue().selection)
                // Select all stays enabled while the selection's length differs from the text's
                // length. Example: a 5-character text selected from 0 to 5 has length 5 and
                // disables it, and so does an empty text with a collapsed selection.
                val enabled = fieldState.editable
                val menuState = capture0 as menu.ContextMenuState
                // Cut needs a non-collapsed selection, an editable field and no
                // MaskedTransformation. Copy drops only the editable check.
                builder.addItem(
                    textfield.ContextMenuItem(textfield.SelectionAction.Cut),
                    hasSelection && enabled.value as Boolean && !isReadOnly,
                    textselection.CutAction(menuState, fieldState)
                )

                // Text selection actions - Copy
                builder.addItem(
                    textfield.ContextMenuItem(textfield.SelectionAction.Copy),
                    hasSelection && !isReadOnly,
                    textselection.CopyAction(menuState, fieldState)
                )

                // Text selection actions - Paste
                val hasText = enabled.value as Boolean && fieldState.clipboard.let { clipboard ->
                    clipboard != null &&
                            (clipboard as platform.ClipboardManagerWrapper).clipboardManager
                                .primaryClipDescription?.hasMimeType("text/*") == true
                }

                builder.addItem(
                    textfield.ContextMenuItem(textfield.SelectionAction.Paste),
                    hasText,
                    textselection.PasteAction(menuState, fieldState)
                )

                // Text selection actions - Select all
                builder.addItem(
                    textfield.ContextMenuItem(textfield.SelectionAction.SelectAll),
                    textrange.TextRangeUtils.length(fieldState.currentValue().selection) !=
                            fieldState.currentValue().annotatedString.text.length,
                    textselection.SelectAllAction(menuState, fieldState)
                )

                return Unit
            }

            25 -> {
                // Click accessibility action
                val builder = value as semantics.SemanticsBuilder
                val name = receiver as String
                val onClick = capture0 as () -> Any?
                semantics.SemanticsKt.setDescription(builder, name)
                // The receiver string becomes the description, and onClick is wrapped in a
                // ClickAction with first argument 0 inside a SemanticsAction with no label.
                builder.set(
                    semantics.SemanticsKeys.onClick,
                    semantics.SemanticsAction(null, app.compose.ClickAction(0, onClick))
                )
                return Unit
            }

            26 -> {
                // Stores the combination of the captured and the given insets
                val snapshot = value as InsetsValue
                // Each call replaces insetsState.value with a new CombinedInsets, with the
                // captured insets first and the incoming snapshot second.
                val currentRange = capture0 as InsetsValue
                (receiver as app.compose.ScrollState).insetsState.value = CombinedInsets(currentRange, snapshot)
                return Unit
            }

            27 -> {
                // Dispatches the change since the previous value
                val scrollController = value as animation.AnimationValue
                // capture0 holds the last dispatched value, so each call sends only the change.
                // Example: a previous value of 10 and a current value of 25 dispatch 15 and store
                // 25.
                val delta = (scrollController.currentValue() as Number).toFloat() - (capture0 as Ref.FloatRef).element
                (receiver as app.compose.ScrollDispatcher).dispatch(delta)
                (capture0 as Ref.FloatRef).element = (scrollController.currentValue() as Number).toFloat()
                return Unit
            }

            // Example: "Item" and "3 of 5" give "Item, 3 of 5".
            28 -> {
                // Sets the two strings joined by a comma as description
                semantics.SemanticsKt.setDescription(value as semantics.SemanticsBuilder, "${receiver as String}, ${capture0 as String}")
                return Unit
            }

            else -> {
                // Restores the state from its saved list
                val args = value as List<Any?>
                // args must hold at least five entries in this order: two nullable Longs, the
                // start and inclusive end of the range, then an Int. A shorter list throws
                // IndexOutOfBoundsException, and a null in slots 2 to 4 fails its cast. Example:
                // [null, 5L, 1, 10, 0] gives the range 1..10.
                return LocaleEffect(
                    args[0] as Long?,
                    args[1] as Long?,
                    IntRange(
                        args[2] as Int,
                        args[3] as Int
                    ),
                    args[4] as Int,
                    receiver as ComposeLocaleState,
                    capture0 as Locale
                )
            }
        }
    }
}
