/*
 * Builds several Compose screen bodies from one Function3 class. The kind chosen by the
 * constructor selects the body that invoke runs, and each branch casts handler, state, extra and
 * target to its own types. Every branch takes the composer as p2 and a change mask as p3, and
 * skips itself when that mask and the composer allow. Otherwise it emits layout nodes in a fixed
 * order: start node, create or reuse, measure policy, locals, key hash, modifier, children, then
 * endGroup(true). Values that must outlive a recomposition sit in remembered slots, which are
 * rebuilt only when the slot is EMPTY or a tracked input changed.
 */
package app.notification

import androidx.compose.foundation.FoundationModifiers
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt
import anim.VisibilityState
import animation.AnimateKit
import animspec.SpecKit
import app.actions.AdapterAction
import app.actions.KeyboardLambda
import app.actions.ResultContent
import app.auth.flow.AdapterCallback
import app.auth.flow.AdapterContent
import app.auth.flow.IntentAdapter
import app.chat.actions.ChatAction
import app.chat.gestures.DragGesture
import app.chat.gestures.SelectionClick
import app.chat.gestures.TapGesture
import app.chat.header.HeaderContent
import app.chat.list.ChatListViewModel
import app.chat.model.ChatItem
import app.chat.ui.MessageItem
import app.chat.model.MessageSelected
import app.chat.model.SelectionCleared
import app.chat.model.SelectionState
import app.chat.reactions.ReactionListContent
import app.chat.session.ChatSession
import app.chat.session.MessageSelection
import app.chatlist.ChatListSlots
import app.common.MultiAction
import app.decor.LayerKit
import app.events.ScrollEvents
import app.flags.DerivedFlag
import app.ui.components.ErrorText
import app.list.FloatStateUpdater
import app.list.ListKit
import app.onboarding.OnboardingState
import app.onboarding.PickerClick
import app.onboarding.PickerFieldContent
import app.palette.PaletteKit
import app.post.MenuContent
import app.post.UploadStatus
import app.feed5.PostActions
import app.post.actions.StatusActionClick
import app.reactions.MessageContent
import app.share.ShareAction
import app.share.ShareState
import app.compose.theme.AppColors
import app.theme.AppShapes
import app.compose.theme.AppTypography
import app.ui.ImageKit
import app.ui.InsetKit
import app.ui.UiKit
import app.upload.UploadActions
import app.upload.UploadBannerContent
import app.upload.UploadUiState
import bubble.MessageBubble
import cards.CardKit
import cards.NoOpAction
import com.welnetix.R
import components.ComponentKit
import composeutil.CompositionKit
import drawkit.BorderKit
import drawkit.ChatKit
import focus.FocusControl
import foundation.ScrollPosition
import graphics.BlendModes
import graphics.ColorValues
import graphics.TintKit
import groups.GroupKit
import input.KeyboardCallbacks
import input.KeyboardSettings
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.User
import keyboard.ImeKinds
import keyboard.KeyboardKinds
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxKit
import layout.ColumnContext
import layout.ColumnKit
import layout.LayoutKit
import layout.RowKit
import lazy.LazyStateKit
import material.FieldDefaults
import material.TextKit
import material.ThemeColors
import material.ThemeLocals
import materialkit.MaterialKit
import modifier.Alignments
import modifier.BaseModifier
import modifier.ModifierMaterializer
import nav.Navigator
import node.NodeOps
import platform.KeyboardController
import platform.PlatformLocals
import pointer.PointerKit
import refresh.PullIndicator
import refresh.PullState
import res.StringKit
import runtime.ComposerCompanion
import runtime.Effects
import runtime.FloatStateHolder
import runtime.GroupComposer
import runtime.MutableValueState
import runtime.NodeApplier
import runtime.RuntimeHelpers
import runtime.StateMarker
import runtime.ValueState
import shape.Shapes
import support.ClipKit
import support.OffsetKit
import ui.Buttons
import unit.DensityInfo
import unit.DpValue

/**
 * One composable body per [kind]; the captured values are interpreted according to the kind.
 */
class OnboardingScreenLambda private constructor(
    val kind: Int,
    val handler: Any?,
    val state: Any?,
    val extra: Any?,
    val target: Any?,
    val isDarkTheme: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 0 is the notifications screen. handler is the event adapter behind the dispose callback
     * and the list content, state supplies isRefreshing and the notifications, extra is the
     * pull-to-refresh state, and target feeds the scroll-to-top effect.
     */
    constructor(
        handler: IntentAdapter,
        state: NotificationsState,
        extra: PullState,
        target: ScrollEvents,
        isDarkTheme: Boolean,
    ) : this(0, handler, state, extra, target, isDarkTheme)

    /**
     * Kind 1 is the onboarding form. Its body casts p1 to a ColumnContext, so the lambda must be
     * invoked from inside a column scope. extra is the keyboard controller for the Done action and
     * Continue, and target goes to both picker clicks and the Continue action.
     */
    constructor(
        state: OnboardingState,
        handler: IntentAdapter,
        isDarkTheme: Boolean,
        extra: KeyboardController,
        target: FocusControl,
    ) : this(1, handler, state, extra, target, isDarkTheme)

    /**
     * Kind 4 is one chat message row, drawn by messageItem. handler is read as the current
     * selection and state as the user passed to reaction and overlay content. extra is the session
     * given to the tap handler, and target is the selection object whose select(null) clears the
     * selection.
     */
    constructor(
        handler: SelectionState,
        state: User,
        isDarkTheme: Boolean,
        extra: ChatSession,
        target: MessageSelection,
    ) : this(4, handler, state, extra, target, isDarkTheme)

    /**
     * The kind is chosen by the caller here, for the status rows. Kind 2 reads state as an
     * UploadStatus and handler as an IntentAdapter. Any kind outside 0 to 5 reads state as a
     * ShareState and handler as a ShareAction. Both read extra as the posted flag and target as
     * the navigator. Passing 0, 1, 3, 4 or 5 here routes to a branch that expects different field
     * types.
     */
    constructor(
        state: Any?,
        isDarkTheme: Boolean,
        extra: ValueState,
        handler: kotlin.jvm.internal.FunctionReferenceImpl,
        target: Navigator,
        kind: Int,
    ) : this(kind, handler, state, extra, target, isDarkTheme)

    /**
     * Kind 5 is the upload banner. handler holds the upload's pending and final result. state,
     * extra and target are read only when the upload has failed, to build the failure card
     * content.
     */
    constructor(
        handler: UploadUiState,
        isDarkTheme: Boolean,
        state: PostActions,
        extra: Navigator,
        target: UploadActions,
    ) : this(5, handler, state, extra, target, isDarkTheme)

    /**
     * Kind 3 is the chat list screen. handler supplies the paging items, state is the list scroll
     * position, extra is the mutable value passed into each row's content, and target is the
     * navigator also passed into that content.
     */
    constructor(
        isDarkTheme: Boolean,
        handler: ChatListViewModel,
        state: ScrollPosition,
        extra: MutableValueState,
        target: Navigator,
    ) : this(3, handler, state, extra, target, isDarkTheme)

    /**
     * Draws one chat item with a drag offset, a reaction popup and a selection overlay. Three
     * remembered states last as long as the item stays composed: the drag offset, whether
     * reactions are shown, and the measured height. Gestures, callbacks and the bubble write these
     * states, and later passes read them. p1 must be a ChatItem and p3 the change mask.
     */
    private fun messageItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val selectionTarget = this.target
        val selectionSource = this.handler
        val item = p1 as ChatItem
        val composer = p2 as GroupComposer
        val changed = (p3 as Number).toInt()
        // Fills in the item's change bits when the caller left them unset, that is when changed
        // and 0xe is 0. It ORs in 4 if the composer reports the item as changed, and 2 if not.
        // With changed = 16 and an unchanged item, dirty becomes 18.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(item)) 4 else 2) else changed
        val unit = Unit
        // The body is skipped only when dirty and 0x5b equals 18 and the composer allows skipping.
        // Continuing the example, 18 and 0x5b is 18, so an unchanged item is skipped. With dirty =
        // 20 (item changed) the test gives 16, so the body recomposes.
        if ((dirty and 0x5b) == 18 && composer.isSkipping()) {
            composer.skipGroup()
        } else {
            // The three remembered slots are read in a fixed order inside keyed groups. Moving
            // them, or adding a conditional read before them, would hand each read a slot that
            // holds another value's object.
            composer.startGroup(-766707185)
            var offsetValue = composer.rememberedValue()
            val empty = ComposerCompanion.EMPTY
            if (offsetValue === empty) {
                // The drag offset starts at 0. The offset callback, the drag and tap gestures, the
                // bubble and the message content all share this one holder.
                offsetValue = RuntimeHelpers.mutableFloatStateOf(0.0f)
                composer.updateRememberedValue(offsetValue)
            }
            val dragOffset = offsetValue as FloatStateHolder
            var reactionsValue = GroupKit.nextGroupValue(composer, false, -766704223)
            if (reactionsValue === empty) {
                // Reaction visibility starts false. MultiAction and MessageContent both receive
                // this state, and the overlay below sets it back to false once the overlay is
                // dismissed.
                reactionsValue = RuntimeHelpers.mutableStateOf(false, StateMarker.STRUCTURAL)
                composer.updateRememberedValue(reactionsValue)
            }
            val showReactions = reactionsValue as MutableValueState
            var heightValue = GroupKit.nextGroupValue(composer, false, -766700017)
            if (heightValue === empty) {
                // The height starts at 0 until the first positioning callback writes the real
                // height. Until then, the popup offset is built from a height of 0.
                heightValue = RuntimeHelpers.mutableFloatStateOf(0.0f)
                composer.updateRememberedValue(heightValue)
            }
            val itemHeight = heightValue as FloatStateHolder
            composer.endGroup(false)
            composer.startGroup(-766686793)
            val selection = selectionSource as SelectionState
            // The selection is read here for the popup and again below for the overlay. Both
            // blocks require a MessageSelected that is not a SelectionCleared, and an item that is
            // a MessageItem.
            val isSelected = selection is MessageSelected
            // state must be the User for this kind. The cast runs on every pass that is not
            // skipped, even when no popup is shown.
            val user = state as User
            if (isSelected && selection !is SelectionCleared && item is MessageItem) {
                val selected = selection as MessageSelected
                val selectedMessage: Message = selected.message
                val message: Message = item.message
                // The popup is considered only for the item whose message equals the selected
                // message, and only after showReactions has been set to true.
                if (message == selectedMessage && showReactions.getValue() as Boolean) {
                    val latestReactions: Iterable<Reaction> = message.latestReactions
                    // Keeps at most the first four latest reactions, so six reactions give four
                    // entries. An empty list shows no popup at all.
                    val reactions = latestReactions.map { it }.take(4)
                    if (reactions.isNotEmpty()) {
                        composer.startGroup(-766679222)
                        val selectionChanged = composer.changed(selected)
                        var popupValue = composer.rememberedValue()
                        // The popup state is rebuilt as visible whenever the selected value
                        // changes. Selecting a message again therefore reopens the popup even
                        // after it was closed.
                        if (selectionChanged || popupValue === empty) {
                            popupValue = VisibilityState(true)
                            composer.updateRememberedValue(popupValue)
                        }
                        val popupState = popupValue as VisibilityState
                        composer.endGroup(false)
                        val isOther = !item.isMine
                        // The popup offset is built from 0 and the measured height. It therefore
                        // follows the height reported by the positioning callback, which is 0
                        // before the first layout.
                        val popupOffset = OffsetKit.pack(0, itemHeight.floatValue())
                        composer.startGroup(-766665811)
                        var dismissValue = composer.rememberedValue()
                        if (dismissValue === empty) {
                            // The dismiss callback is remembered with no key, so the popup
                            // receives the same instance on every pass.
                            dismissValue = NoOpAction(15)
                            composer.updateRememberedValue(dismissValue)
                        }
                        val onDismiss = dismissValue as Function0<*>
                        composer.endGroup(false)
                        val dark = isDarkTheme
                        // isOther is true for items not marked as the user's own. It is passed to
                        // the popup together with the offset and the reactions content.
                        MaterialKit.reactionPopup(popupState, onDismiss, isOther, popupOffset, null,
                            ComposableLambdas.create(318592579, composer, ReactionListContent(reactions, user, message, dark)),
                            composer, 196656)
                    }
                }
            }
            composer.endGroup(false)
            // Each modifier wraps the previous one in order: full width and wrapped height, the
            // positioning callback, the offset callback, the drag handler, then the tap handler.
            val rowModifier = SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(BaseModifier.INSTANCE, 1.0f))
            composer.startGroup(-766377478)
            var heightCallback = composer.rememberedValue()
            if (heightCallback === empty) {
                // The positioning callback is bound to itemHeight and remembered once, so the
                // modifier receives a stable instance across passes.
                heightCallback = FloatStateUpdater(itemHeight, 1)
                composer.updateRememberedValue(heightCallback)
            }
            val onPositioned = heightCallback as Function1<*, *>
            composer.endGroup(false)
            val measured = OnGloballyPositionedModifierKt.onGloballyPositioned(rowModifier, onPositioned)
            composer.startGroup(-766371824)
            var offsetCallback = composer.rememberedValue()
            if (offsetCallback === empty) {
                // The offset callback is bound to dragOffset and remembered once, the same way as
                // the height callback above.
                offsetCallback = FloatStateUpdater(dragOffset, 2)
                composer.updateRememberedValue(offsetCallback)
            }
            val onOffset = offsetCallback as Function1<*, *>
            composer.endGroup(false)
            val shifted = PaddingKt.offset(measured, onOffset)
            composer.startGroup(-766368849)
            var dragValue = composer.rememberedValue()
            if (dragValue === empty) {
                // The drag gesture is created once and writes into the same dragOffset holder that
                // the offset callback reads.
                dragValue = DragGesture(dragOffset, null)
                composer.updateRememberedValue(dragValue)
            }
            val dragHandler = dragValue as Function2<*, *, *>
            composer.endGroup(false)
            // Both pointer handlers use Unit as their key, so the key never changes between
            // passes.
            val draggable = PointerKit.pointerInput(shifted, unit, dragHandler)
            val messageSelection = selectionTarget as MessageSelection
            val session = extra as ChatSession
            // The tap handler receives the item, the chat session, the selection target and the
            // drag offset. It is layered after the drag handler on the same modifier chain.
            val interactive = PointerKit.pointerInput(draggable, unit,
                TapGesture(10, item, session, messageSelection, dragOffset, null))
            // Opens the column node that holds the overlay and the bubble. The node is created
            // when inserting and reused otherwise, then its policy, locals, key hash and modifier
            // are applied. The endGroup(true) at the end of this method closes it.
            val columnPolicy = ColumnKit.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentLocals()
            val materialized = ModifierMaterializer.materialize(composer, interactive)
            val factory = NodeOps.CONSTRUCTOR
            if (composer.applier !is NodeApplier) {
                RuntimeHelpers.invalidApplier()
                throw NullPointerException()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.set(composer, columnPolicy, NodeOps.SET_MEASURE_POLICY)
            RuntimeHelpers.set(composer, locals, NodeOps.SET_LOCALS)
            val setKeyHash = NodeOps.SET_KEY_HASH
            // The key hash is written only on insert or when the stored value differs, so an
            // unchanged hash causes no update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CompositionKit.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            RuntimeHelpers.set(composer, materialized, NodeOps.SET_MODIFIER)
            composer.startGroup(-669924001)
            val currentSelection = selectionSource as SelectionState
            val hasSelection = currentSelection is MessageSelected
            val selectionHandler = selectionTarget as MessageSelection
            // Uses the same guard as the popup but without the showReactions condition, so the
            // overlay shows whenever this item's message is the selected one.
            if (hasSelection && currentSelection !is SelectionCleared && item is MessageItem) {
                val selected = currentSelection as MessageSelected
                val selectedMessage: Message = selected.message
                if (item.message == selectedMessage) {
                    composer.startGroup(-669916483)
                    val selectionChanged = composer.changed(selected)
                    var overlayValue = composer.rememberedValue()
                    // Rebuilt as visible on each change of the selected value, in the same way as
                    // the popup state.
                    if (selectionChanged || overlayValue === empty) {
                        overlayValue = VisibilityState(true)
                        composer.updateRememberedValue(overlayValue)
                    }
                    val overlayState = overlayValue as VisibilityState
                    composer.endGroup(false)
                    // When the overlay state reads false, reactions are hidden and the selection
                    // is cleared with select(null). Both writes happen during composition.
                    if (!(overlayState.current.getValue() as Boolean)) {
                        showReactions.setValue(false)
                        selectionHandler.select(null)
                    }
                    val isOther = !item.isMine
                    // isOther is passed to the overlay. ChatAction receives the selection target,
                    // the current selection and the user.
                    MaterialKit.selectionOverlay(overlayState, 0.0f, 0, isOther,
                        ChatAction(selectionHandler, currentSelection, user, 15), composer, 384, 2)
                }
            }
            composer.endGroup(false)
            // The bubble gets the current drag offset value and the same selection, reactions flag
            // and drag holder used above. The final flags OR 0xd80000 with dirty and 0xe, which
            // keeps only the item's bits. With dirty = 20, that adds 4.
            MessageBubble.render(item, dragOffset.floatValue(), currentSelection, SelectionClick(selectionHandler, 0),
                MultiAction(item, selectionHandler, showReactions, 15), null,
                ComposableLambdas.create(-937142920, composer,
                    MessageContent(item, currentSelection, selectionHandler, showReactions, dragOffset, 2)),
                ComposableLambdas.create(-1738210281, composer, MenuContent(selectionHandler, 7)),
                null, null, null, null, null, null, null, null, composer,
                0xd80000 or (dirty and 0xe), 0)
            // Closes the column node opened above; it must pair with that startNode.
            composer.endGroup(true)
        }
        return unit
    }

    /**
     * Shows at most one card for an upload. A progress card appears while a pending result exists
     * and succeeded is still null. A failure card appears when succeeded is false. With succeeded
     * true, or with no pending result and succeeded null, nothing is drawn. Only p2 and p3 are
     * read.
     */
    private fun uploadBanner(p1: Any?, p2: Any?, p3: Any?): Any? {
        val uploadSource = this.handler
        val composer = p2 as GroupComposer
        val changed = (p3 as Number).toInt()
        // The body is skipped when changed and 0x51 equals 16 and the composer allows it. With
        // changed = 16 it is skipped, while 17 or 0 gives 17 or 0 and the body recomposes.
        if ((changed and 0x51) == 16 && composer.isSkipping()) {
            composer.skipGroup()
        } else {
            composer.startGroup(-685099015)
            val upload = uploadSource as UploadUiState
            val pending = upload.pendingResult
            val succeeded = upload.succeeded
            val base = BaseModifier.INSTANCE
            val dark = isDarkTheme
            // Both conditions are needed. Once succeeded is no longer null, this card disappears
            // even if pendingResult is still set. Because the failure card needs false, the two
            // cards never show together.
            if (pending != null && succeeded == null) {
                val fullWidth = SizeKt.fillMaxWidth(base, 1.0f)
                val corner = 30f
                // Clips to a 30-radius rounded shape, then pads by 12 and 5 on the two axes. The
                // border reuses the same corner radius, so its outline follows the clip.
                val padded = PaddingKt.paddingAxes(ClipKit.clip(fullWidth, Shapes.rounded(corner)), 12f, 5f)
                val borderWidth = 1f
                val bordered = BorderKit.border(padded, borderWidth,
                    if (dark) AppColors.outlineGray else AppColors.outlineLight, Shapes.rounded(corner))
                val shape = Shapes.rounded(corner)
                val elevation = MaterialKit.cardElevation(3, composer, 62)
                composer.startGroup(-685061448)
                val background: Long
                // In dark theme the card color comes from the theme's surface color. In light
                // theme it is plain white, whatever the theme colors are.
                if (dark) {
                    background = (composer.consume(ThemeLocals.COLORS) as ThemeColors).surface
                } else {
                    background = ColorValues.WHITE
                }
                composer.endGroup(false)
                CardKit.elevatedCard(bordered, shape, MaterialKit.cardColors(background, composer), elevation,
                    ComposableLambdas.create(441794466, composer, UploadBannerContent(upload, dark, 0)),
                    composer, 24576, 0)
            }
            composer.endGroup(false)
            // Only an explicit false shows the failure card; a null succeeded shows this card
            // nothing.
            if (succeeded == false) {
                composer.startGroup(-684895577)
                var derived = composer.rememberedValue()
                if (derived === ComposerCompanion.EMPTY) {
                    // The derived flag is created once with no key. It keeps the upload instance
                    // that was current when this group was first composed.
                    derived = RuntimeHelpers.derivedStateOf(DerivedFlag(upload, 10))
                    composer.updateRememberedValue(derived)
                }
                val failedState = derived as ValueState
                composer.endGroup(false)
                val fullWidth = SizeKt.fillMaxWidth(base, 1.0f)
                val corner = 30f
                // Uses the same frame as the pending card: full width, 30-radius clip, padding of
                // 12 and 5, and a 1-wide border that depends on the theme.
                val bordered = BorderKit.border(
                    PaddingKt.paddingAxes(ClipKit.clip(fullWidth, Shapes.rounded(corner)), 12f, 5f), 1f,
                    if (dark) AppColors.outlineGray else AppColors.outlineLight, Shapes.rounded(corner))
                val shape = Shapes.rounded(corner)
                val elevation = MaterialKit.cardElevation(3, composer, 62)
                composer.startGroup(-684845480)
                val background: Long
                if (dark) {
                    background = (composer.consume(ThemeLocals.COLORS) as ThemeColors).surface
                } else {
                    background = ColorValues.WHITE
                }
                composer.endGroup(false)
                val cardColors = MaterialKit.cardColors(background, composer)
                val actions = target as UploadActions
                val postActions = state as PostActions
                val resultDark = isDarkTheme
                val navigator = extra as Navigator
                // The failure content receives the upload, the derived flag, post actions, the
                // navigator and upload actions, which are read only in this branch.
                CardKit.elevatedCard(bordered, shape, cardColors, elevation,
                    ComposableLambdas.create(-50466421, composer,
                        ResultContent(upload, resultDark, failedState, postActions, navigator, actions)),
                    composer, 24576, 0)
            }
        }
        return Unit
    }

    /**
     * Dispatches on kind, and every branch returns Unit. Only kinds 1 and 4 read p1, while p2 is
     * always the composer and p3 the change mask.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val dark = isDarkTheme
        val unit = Unit
        when (kind) {
            0 -> {
                val composer = p2 as GroupComposer
                val changed = (p3 as Number).toInt()
                // Uses the same skip rule as uploadBanner: changed and 0x51 must equal 16.
                if ((changed and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    composer.startGroup(-988568436)
                    var visibleValue = composer.rememberedValue()
                    val empty = ComposerCompanion.EMPTY
                    if (visibleValue === empty) {
                        // The visibility flag starts true and is handed to VisibilityEffect, which
                        // is remembered once.
                        visibleValue = RuntimeHelpers.mutableStateOf(true, StateMarker.STRUCTURAL)
                        composer.updateRememberedValue(visibleValue)
                    }
                    val isVisible = visibleValue as MutableValueState
                    composer.endGroup(false)
                    composer.startGroup(-988566046)
                    val onEvent = handler as Function1<*, *>
                    val eventChanged = composer.changed(onEvent)
                    var disposeValue = composer.rememberedValue()
                    // The dispose callback is rebuilt whenever the handler instance changes, and
                    // is also built when the slot is empty.
                    if (eventChanged || disposeValue === empty) {
                        disposeValue = AdapterCallback(3, onEvent as IntentAdapter)
                        composer.updateRememberedValue(disposeValue)
                    }
                    val disposeEffect = disposeValue as Function1<*, *>
                    composer.endGroup(false)
                    // The effect key is Unit, which never changes.
                    Effects.disposableEffect(unit, disposeEffect, composer)
                    composer.startGroup(-988558246)
                    var visibilityValue = composer.rememberedValue()
                    if (visibilityValue === empty) {
                        visibilityValue = VisibilityEffect(isVisible, null)
                        composer.updateRememberedValue(visibilityValue)
                    }
                    val visibilityEffect = visibilityValue as Function2<*, *, *>
                    composer.endGroup(false)
                    Effects.launchedEffect(composer, unit, visibilityEffect)
                    val listState = LazyStateKit.rememberListState(0, composer, 3)
                    val scrollEvents = target as ScrollEvents
                    // The key is null, which never changes. The effect receives the scroll events
                    // and the list state remembered just above.
                    Effects.launchedEffect(composer, null, ScrollToTopEffect(scrollEvents, listState, null))
                    val headerStyle = AppTypography.header
                    val colorsKey = ThemeLocals.COLORS
                    val headerColor = (composer.consume(colorsKey) as ThemeColors).content
                    val base = BaseModifier.INSTANCE
                    val fullWidth = SizeKt.fillMaxWidth(base, 1.0f)
                    val sidePadding = 18f
                    // The side padding of 18 is shared with the list padding below, so header and
                    // list edges line up.
                    TextKit.text("Notifications", PaddingKt.padding(fullWidth, sidePadding, 62f, 0.0f, 0.0f, 12),
                        headerColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle,
                        composer, 54, 0, 65528)
                    composer.startGroup(-988538371)
                    val notifications = state as NotificationsState
                    // A separate loading indicator is drawn while isRefreshing is true, in
                    // addition to the pull indicator inside the box.
                    if (notifications.isRefreshing) {
                        UiKit.loadingIndicator(0, composer)
                    }
                    composer.endGroup(false)
                    composer.consume(PlatformLocals.DENSITY) as DensityInfo
                    val pullState = extra as PullState
                    // The spacer height animates toward the pull progress times 40. A progress of
                    // 0.5 targets 20, and 0 collapses the spacer.
                    LayoutKit.spacer(composer, SizeKt.height(base,
                        (AnimateKit.animateDp(pullState.progress() * 40, SpecKit.tween(100, 0, null, 6), "",
                            composer, 432, 8).getValue() as DpValue).value))
                    // Opens the box node that hosts pull-to-refresh. The pull indicator and the
                    // lazy column are its children until the endGroup(true) below.
                    val boxModifier = ComponentKit.pullRefresh(SizeKt.fillMaxSize(base, 1.0f), pullState)
                    val boxPolicy = BoxKit.measurePolicy(Alignments.TOP_START, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                    val factory = NodeOps.CONSTRUCTOR
                    if (composer.applier !is NodeApplier) {
                        RuntimeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.set(composer, boxPolicy, NodeOps.SET_MEASURE_POLICY)
                    RuntimeHelpers.set(composer, locals, NodeOps.SET_LOCALS)
                    val setKeyHash = NodeOps.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositionKit.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.set(composer, materialized, NodeOps.SET_MODIFIER)
                    // The indicator is aligned to the top center of the box with a z-index of 0.
                    val indicatorModifier = LayerKit.zIndex(BoxScopeInstance.INSTANCE.align(base, Alignments.TOP_CENTER), 0.0f)
                    val contentColor = (composer.consume(colorsKey) as ThemeColors).content
                    val surfaceColor = (composer.consume(colorsKey) as ThemeColors).surface
                    // The indicator receives isRefreshing and the same pull state that drives the
                    // box modifier and the spacer.
                    PullIndicator.indicator(notifications.isRefreshing, pullState, indicatorModifier, surfaceColor,
                        contentColor, false, composer, 64)
                    // The list gets the 18 side padding on three values and 0 on the fourth. Its
                    // content receives the state, theme flag, adapter and the same list state the
                    // effects use.
                    val listModifier = PaddingKt.padding(SizeKt.fillMaxWidth(base, 1.0f), sidePadding, sidePadding,
                        sidePadding, 0.0f, 8)
                    val listDark = isDarkTheme
                    val adapter = onEvent as IntentAdapter
                    ListKit.lazyColumn(listModifier, listState, null, false, null, null, null, false,
                        NotificationListContent(notifications, listDark, adapter, listState, 0), composer, 0, 252)
                    composer.endGroup(true)
                    // Launched after the box closes, with the first visible item index as its key,
                    // so the key changes whenever that index changes. The effect receives the
                    // state, the list state and the handler.
                    Effects.launchedEffect(composer, listState.position.index.intValue(),
                        ScrollPositionEffect(notifications, listState, onEvent, null))
                }
                return unit
            }
            1 -> {
                val scope = p1 as ColumnContext
                val composer = p2 as GroupComposer
                val changed = (p3 as Number).toInt()
                // p1 is the enclosing column scope. Its change bits are filled the same way
                // messageItem fills the item's (4 if changed, 2 if not) before the 0x5b test
                // against 18.
                if (((if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed)
                        and 0x5b) == 18 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    val base = BaseModifier.INSTANCE
                    // The content column fills the screen and pads by 18, 90 and 18, then applies
                    // system bar insets. It then takes a weight in the enclosing column and adds
                    // 30 more padding last.
                    val screenModifier = LayoutKit.insetsPadding(SizeKt.fillMaxSize(base, 1.0f))
                    val horizontalPadding = 18f
                    val contentModifier = PaddingKt.padding(
                        scope.weight(InsetKit.windowPadding(
                            PaddingKt.padding(screenModifier, horizontalPadding, 90f, horizontalPadding, 0.0f, 8),
                            InsetKit.systemBars(composer)), false),
                        0.0f, 0.0f, 0.0f, 30f, 7)
                    val top = Arrangements.TOP
                    val start = Alignments.START
                    // Four nodes follow, each with its own startNode and a matching
                    // endGroup(true). They are the outer column, the intro column, the form column
                    // after a weighted spacer, and the date row nested inside the form.
                    val outerPolicy = ColumnKit.measurePolicy(top, start, composer, 0)
                    val outerKeyHash = RuntimeHelpers.currentCompositeKeyHash(composer)
                    val outerLocals = composer.currentLocals()
                    val outerModifier = ModifierMaterializer.materialize(composer, contentModifier)
                    val factory = NodeOps.CONSTRUCTOR
                    // hasApplier is checked once and reused for every nested node, since all of
                    // them are emitted by the same composer.
                    val hasApplier = composer.applier is NodeApplier
                    if (!hasApplier) {
                        RuntimeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.SET_MEASURE_POLICY
                    RuntimeHelpers.set(composer, outerPolicy, setMeasurePolicy)
                    val setLocals = NodeOps.SET_LOCALS
                    RuntimeHelpers.set(composer, outerLocals, setLocals)
                    val setKeyHash = NodeOps.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                        CompositionKit.updateKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.SET_MODIFIER
                    RuntimeHelpers.set(composer, outerModifier, setModifier)
                    val introPolicy = ColumnKit.measurePolicy(top, start, composer, 0)
                    val introKeyHash = RuntimeHelpers.currentCompositeKeyHash(composer)
                    val introLocals = composer.currentLocals()
                    val introModifier = ModifierMaterializer.materialize(composer, base)
                    if (!hasApplier) {
                        RuntimeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.set(composer, introPolicy, setMeasurePolicy)
                    RuntimeHelpers.set(composer, introLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != introKeyHash) {
                        CompositionKit.updateKeyHash(introKeyHash, composer, introKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.set(composer, introModifier, setModifier)
                    // The welcome headline and the intro text form the top block; the intro is
                    // padded 12 above the headline.
                    val welcome = StringKit.stringResource(R.string.welcome_to_welnetix, composer)
                    val headlineStyle = AppTypography.headline
                    TextKit.text(welcome, null, PaletteKit.colors(composer).text, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, headlineStyle, composer, 0, 0, 65530)
                    val intro = StringKit.stringResource(R.string.share_a_little_about_yourself, composer)
                    val bodyStyle = AppTypography.body
                    val introColor = PaletteKit.colors(composer).secondaryText
                    TextKit.text(intro, PaddingKt.padding(base, 0.0f, 12f, 0.0f, 0.0f, 13), introColor, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65528)
                    composer.endGroup(true)
                    if (!(1.0f > 0.0)) {
                        val message = "invalid weight 1.0; must be greater than zero".toString()
                        throw IllegalArgumentException(message)
                    }
                    val introWeight = 1.0f.coerceAtMost(Float.MAX_VALUE)
                    // The spacer has weight 1 and is the only weighted child of the outer column,
                    // so it takes all free height. This pushes the form to the bottom and leaves
                    // the intro at the top.
                    LayoutKit.spacer(composer, LayoutWeightElement(introWeight, true))
                    val formPolicy = ColumnKit.measurePolicy(top, start, composer, 0)
                    val formKeyHash = RuntimeHelpers.currentCompositeKeyHash(composer)
                    val formLocals = composer.currentLocals()
                    val formModifier = ModifierMaterializer.materialize(composer, base)
                    if (!hasApplier) {
                        RuntimeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.set(composer, formPolicy, setMeasurePolicy)
                    RuntimeHelpers.set(composer, formLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != formKeyHash) {
                        CompositionKit.updateKeyHash(formKeyHash, composer, formKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.set(composer, formModifier, setModifier)
                    val onboarding = state as OnboardingState
                    val name = onboarding.name
                    val nameLabel = StringKit.stringResource(R.string.what_s_your_name, composer)
                    composer.startGroup(-983628148)
                    // handler serves both as the key of the remembered callbacks and, cast to
                    // IntentAdapter, as their target. The name callback is rebuilt only when that
                    // instance changes.
                    val onEvent = handler as Function1<*, *>
                    val eventChanged = composer.changed(onEvent)
                    var nameValue = composer.rememberedValue()
                    val empty = ComposerCompanion.EMPTY
                    if (eventChanged || nameValue === empty) {
                        nameValue = AdapterCallback(14, onEvent as IntentAdapter)
                        composer.updateRememberedValue(nameValue)
                    }
                    val onNameChange = nameValue as Function1<*, *>
                    composer.endGroup(false)
                    val fullWidth = SizeKt.fillMaxWidth(base, 1.0f)
                    val shapes = AppShapes.DEFAULT
                    val clipped = ClipKit.clip(fullWidth, shapes.medium)
                    val borderWidth = 1f
                    // The border takes the error color when hasNameError is set. Otherwise it
                    // takes a dark or gray outline, depending on the theme.
                    val fieldModifier = BorderKit.border(clipped, borderWidth,
                        if (onboarding.hasNameError) AppColors.error else if (dark) AppColors.outlineDark else AppColors.outlineGray,
                        shapes.medium)
                    val focusedBackground = PaletteKit.colors(composer).background
                    val unfocusedBackground = PaletteKit.colors(composer).background
                    val disabledBackground = PaletteKit.colors(composer).background
                    val transparent = ColorValues.TRANSPARENT
                    // All three backgrounds are the palette background, two colors are
                    // transparent, and text colors come from the palette.
                    val fieldColors = FieldDefaults.colors(focusedBackground, unfocusedBackground, disabledBackground,
                        transparent, transparent, PaletteKit.colors(composer).text, PaletteKit.colors(composer).text,
                        composer, 2147452815)
                    val keyboardType = KeyboardKinds.TEXT
                    val imeAction = ImeKinds.DONE
                    // The field uses a text keyboard with a Done action. The Done callback is
                    // bound to the keyboard controller and rebuilt when that controller changes.
                    val keyboardSettings = KeyboardSettings(0, null, keyboardType, imeAction, null, null, null, 115, null)
                    composer.startGroup(-983578949)
                    val keyboard = extra as KeyboardController
                    val keyboardChanged = composer.changed(keyboard)
                    var doneValue = composer.rememberedValue()
                    if (keyboardChanged || doneValue === empty) {
                        doneValue = KeyboardLambda(keyboard, 4)
                        composer.updateRememberedValue(doneValue)
                    }
                    val onDone = doneValue as Function1<*, *>
                    composer.endGroup(false)
                    val keyboardCallbacks = KeyboardCallbacks(onDone, null, null, null, null, null, 62, null)
                    val namePlaceholder = StringKit.stringResource(R.string.add_your_name, composer)
                    // The value comes from onboarding.name, and edits go through the remembered
                    // adapter callback. hasNameError drives both the border above and the field's
                    // error flag.
                    ComponentKit.textField(name, nameLabel, null, 0.0f, onNameChange, null, false, fieldModifier, null,
                        0L, bodyStyle, fieldColors, null, null, keyboardSettings, keyboardCallbacks,
                        onboarding.hasNameError, false, false, false, 1, namePlaceholder, null, null, composer, 0,
                        24576, 6, 13513580)
                    val pronounLabel = StringKit.stringResource(R.string.choose_your_pronounn, composer)
                    val pronounLabelColor = PaletteKit.colors(composer).text
                    val sectionGap = 24f
                    val labelGap = 3f
                    // The pronoun label gets a gap of 24 above and 3 below. The date row below
                    // reuses both values.
                    TextKit.text(pronounLabel, PaddingKt.padding(base, 0.0f, sectionGap, 0.0f, labelGap, 5),
                        pronounLabelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle,
                        composer, 48, 0, 65528)
                    val pickerModifier = SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(SizeKt.wrapContentHeight(base), 1.0f))
                    val adapter = onEvent as IntentAdapter
                    val focus = target as FocusControl
                    // Tapping the pronoun card runs PickerClick with argument 0. The birth date
                    // card uses 1, so the same click class serves both pickers.
                    val pronounModifier = FoundationModifiers.clickable(pickerModifier, false, null,
                        PickerClick(focus, adapter, 0), 7)
                    val pronounBorder = ChatKit.stroke(if (dark) AppColors.outlineDark else AppColors.outlineGray, borderWidth)
                    val pronounColors = MaterialKit.outlinedCardColors(PaletteKit.colors(composer).background, composer, 0)
                    val pronounContent = ComposableLambdas.create(-1146014253, composer, PickerFieldContent(onboarding, 0))
                    CardKit.card(pronounModifier, shapes.medium, pronounColors, null, pronounBorder, pronounContent,
                        composer, 196608, 8)
                    // The date row stacks two paddings to get a gap of 3 and then 24, the same two
                    // gaps as the pronoun label.
                    val dateRowModifier = PaddingKt.padding(PaddingKt.padding(base, 0.0f, 0.0f, 0.0f, labelGap, 7),
                        0.0f, sectionGap, 0.0f, 0.0f, 13)
                    val rowPolicy = RowKit.measurePolicy(Arrangements.START, Alignments.TOP, composer, 0)
                    val rowKeyHash = RuntimeHelpers.currentCompositeKeyHash(composer)
                    val rowLocals = composer.currentLocals()
                    val rowModifier = ModifierMaterializer.materialize(composer, dateRowModifier)
                    if (!hasApplier) {
                        RuntimeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.set(composer, rowPolicy, setMeasurePolicy)
                    RuntimeHelpers.set(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        CompositionKit.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.set(composer, rowModifier, setModifier)
                    TextKit.text(StringKit.stringResource(R.string.date_of_birth, composer), null,
                        PaletteKit.colors(composer).text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, bodyStyle, composer, 0, 0, 65530)
                    if (!(1.0f > 0.0)) {
                        val message = ("invalid weight " + 1.0f + "; must be greater than zero").toString()
                        throw IllegalArgumentException(message)
                    }
                    val rowWeight = 1.0f.coerceAtMost(Float.MAX_VALUE)
                    // This weighted spacer takes the free width of the row and pushes the info
                    // icon to the end.
                    LayoutKit.spacer(composer, LayoutWeightElement(rowWeight, true))
                    val infoIcon = ComponentKit.painterResource(R.drawable.ic_info, composer, 0)
                    val infoTint = TintKit.tint(BlendModes.SRC_IN, PaletteKit.colors(composer).text)
                    composer.startGroup(-212940008)
                    val infoChanged = composer.changed(onEvent)
                    var infoValue = composer.rememberedValue()
                    // The info callback is keyed on the handler, like the name callback, and fires
                    // AdapterAction with the adapter.
                    if (infoChanged || infoValue === empty) {
                        infoValue = AdapterAction(adapter, 29)
                        composer.updateRememberedValue(infoValue)
                    }
                    val onInfoClick = infoValue as Function0<*>
                    composer.endGroup(false)
                    ImageKit.image(infoIcon, null, FoundationModifiers.clickable(base, false, null, onInfoClick, 7),
                        null, null, 0.0f, infoTint, composer, 56, 56)
                    composer.endGroup(true)
                    val birthDateModifier = FoundationModifiers.clickable(
                        SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(SizeKt.wrapContentHeight(base), 1.0f)), false, null,
                        PickerClick(focus, adapter, 1), 7)
                    val birthDateBorder = ChatKit.stroke(if (dark) AppColors.outlineDark else AppColors.outlineGray, borderWidth)
                    val birthDateColors = MaterialKit.outlinedCardColors(PaletteKit.colors(composer).background, composer, 0)
                    val birthDateContent = ComposableLambdas.create(-200201078, composer, PickerFieldContent(onboarding, 1))
                    CardKit.card(birthDateModifier, shapes.medium, birthDateColors, null, birthDateBorder,
                        birthDateContent, composer, 196608, 8)
                    composer.startGroup(-983429716)
                    // The error line shows only when showBirthDateError is true. It uses
                    // birthDateError when non-null and otherwise falls back to the
                    // when-were-you-born string resource.
                    if (onboarding.showBirthDateError) {
                        composer.startGroup(-983426999)
                        val error = onboarding.birthDateError
                        val errorText = error ?: StringKit.stringResource(R.string.when_were_you_born, composer)
                        composer.endGroup(false)
                        ErrorText.show(errorText, if (dark) AppColors.errorDark else AppColors.error,
                            PaddingKt.padding(base, 0.0f, 6f, 0.0f, 0.0f, 13), composer, 384)
                    }
                    composer.endGroup(false)
                    val continueText = StringKit.stringResource(R.string.continue_btn, composer)
                    val buttonTextColor = PaletteKit.colors(composer).text
                    val buttonColor = if (dark) AppColors.accentDark else AppColors.buttonLight
                    val disabledColor = PaletteKit.colors(composer).background
                    val disabledTextColor = PaletteKit.colors(composer).background
                    val buttonModifier = PaddingKt.padding(SizeKt.fillMaxWidth(base, 1.0f), 0.0f, sectionGap, 0.0f,
                        sectionGap, 5)
                    // Continue combines focus, keyboard and adapter. It is built anew on each
                    // pass, unlike the remembered callbacks. isLoading is passed to the button.
                    val onContinue = MultiAction(focus, keyboard, adapter, 1)
                    Buttons.primary(continueText, null, 0.0f, 0.0f, false, false, buttonTextColor, buttonColor,
                        disabledColor, disabledTextColor, transparent, 0L, buttonModifier, 0.0f, 0.0f,
                        onboarding.isLoading, null, onContinue, composer, 0, 390, 92222)
                    // These two calls close the form column and then the outer column, in reverse
                    // of their startNode order.
                    composer.endGroup(true)
                    composer.endGroup(true)
                }
                return unit
            }
            2 -> {
                val composer = p2 as GroupComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    val base = BaseModifier.INSTANCE
                    val cardWidth = SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(base, 1.0f))
                    // The row spans full width, with 17 of vertical and 18 of horizontal padding,
                    // and centers its children vertically.
                    val rowContentModifier = PaddingKt.paddingSymmetric(
                        PaddingKt.paddingSymmetric(cardWidth, 0.0f, 17f, 1), 18f, 0.0f, 2)
                    val centerVertically = Alignments.CENTER_VERTICALLY
                    val rowPolicy = RowKit.measurePolicy(Arrangements.START, centerVertically, composer, 48)
                    val keyHash = RuntimeHelpers.currentCompositeKeyHash(composer)
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, rowContentModifier)
                    val factory = NodeOps.CONSTRUCTOR
                    if (composer.applier !is NodeApplier) {
                        RuntimeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.set(composer, rowPolicy, NodeOps.SET_MEASURE_POLICY)
                    RuntimeHelpers.set(composer, locals, NodeOps.SET_LOCALS)
                    val setKeyHash = NodeOps.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositionKit.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.set(composer, materialized, NodeOps.SET_MODIFIER)
                    val posted = extra as ValueState
                    // Shows the check drawable when posted reads true and the error drawable
                    // otherwise, sized 20 by 20.
                    val statusIcon = ComponentKit.painterResource(
                        if (posted.getValue() as Boolean) R.drawable.ic_check_spoon_status else R.drawable.ic_onboard_error,
                        composer, 0)
                    val iconSize = 20f
                    ImageKit.image(statusIcon, "Expandable Image", SizeKt.height(SizeKt.width(base, iconSize), iconSize),
                        null, null, 0.0f, null, composer, 440, 120)
                    val isPosted = posted.getValue() as Boolean
                    val upload = state as UploadStatus
                    // Status and action text follow one three-way rule. Posted gives Posted
                    // successfully and View Post. Not posted with a rejection gives Inappropriate
                    // content and Why?. Any other case gives Upload failed and Try again.
                    val statusText = if (isPosted) "Posted successfully"
                    else if (upload.rejection != null) "Inappropriate content" else "Upload failed"
                    val labelStyle = AppTypography.label
                    val textModifier = PaddingKt.padding(base, 6f, 0.0f, 0.0f, 0.0f, 14)
                    if (!(1.0f > 0.0)) {
                        val message = ("invalid weight " + 1.0f + "; must be greater than zero").toString()
                        throw IllegalArgumentException(message)
                    }
                    val weight = 1.0f.coerceAtMost(Float.MAX_VALUE)
                    // The status text has weight 1, so it fills the free width and pushes the
                    // action text to the row end.
                    val weighted = textModifier.then(LayoutWeightElement(weight, true))
                    TextKit.text(statusText, weighted, (composer.consume(ThemeLocals.COLORS) as ThemeColors).content,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0,
                        65528)
                    val actionText = if (posted.getValue() as Boolean) "View Post"
                    else if (upload.rejection != null) "Why?" else "Try again"
                    val actionModifier = SizeKt.wrapContentSize(base, null, 3)
                    val navigator = target as Navigator
                    val adapter = handler as IntentAdapter
                    // The action link uses a click without ripple. StatusActionClick receives the
                    // status, adapter, posted flag and navigator, so one handler covers all three
                    // action texts.
                    TextKit.text(actionText,
                        UiKit.noRippleClickable(actionModifier, StatusActionClick(upload, adapter, posted, navigator, 3)),
                        if (dark) AppColors.accentDark else AppColors.linkLight, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65528)
                    composer.endGroup(true)
                }
                return unit
            }
            3 -> {
                val composer = p2 as GroupComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    val base = BaseModifier.INSTANCE
                    val screenModifier = SizeKt.fillMaxSize(base, 1.0f)
                    // The chat screen is a full-size column holding the Chat header and the framed
                    // list.
                    val columnPolicy = ColumnKit.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                    val keyHash = RuntimeHelpers.currentCompositeKeyHash(composer)
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, screenModifier)
                    val factory = NodeOps.CONSTRUCTOR
                    if (composer.applier !is NodeApplier) {
                        RuntimeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.set(composer, columnPolicy, NodeOps.SET_MEASURE_POLICY)
                    RuntimeHelpers.set(composer, locals, NodeOps.SET_LOCALS)
                    val setKeyHash = NodeOps.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositionKit.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.set(composer, materialized, NodeOps.SET_MODIFIER)
                    val headerStyle = AppTypography.header
                    val horizontal = PaddingKt.paddingSymmetric(base, 18f, 0.0f, 2)
                    val gap = 12f
                    // The header is padded 18 horizontally and 12 vertically. The list reuses the
                    // 12 for its side inset and top gap.
                    val headerModifier = PaddingKt.paddingSymmetric(horizontal, 0.0f, gap, 1)
                    val colorsKey = ThemeLocals.COLORS
                    TextKit.text("Chat", headerModifier, (composer.consume(colorsKey) as ThemeColors).content, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 54, 0, 65528)
                    val listModifier = PaddingKt.padding(
                        PaddingKt.paddingSymmetric(SizeKt.fillMaxWidth(base, 1.0f), gap, 0.0f, 2), 0.0f, gap, 0.0f,
                        0.0f, 13)
                    val listBackground = (composer.consume(colorsKey) as ThemeColors).surface
                    val corner = 16f
                    // Background and border share the 16 corner radius, so the fill and the
                    // outline line up. The border color depends on the theme.
                    val framed = BorderKit.border(
                        FoundationModifiers.background(listModifier, listBackground, Shapes.rounded(corner)), 1f,
                        if (dark) AppColors.outlineGray else AppColors.outlineSoft, Shapes.rounded(corner))
                    val chatModel = handler as ChatListViewModel
                    val items = chatModel.pagingItems()
                    val emptyContent = ChatListSlots.EMPTY_CONTENT
                    val loadingContent = ChatListSlots.LOADING_CONTENT
                    val navigator = target as Navigator
                    val expanded = extra as MutableValueState
                    // Each row's content receives the mutable extra state, the navigator and the
                    // theme flag.
                    val itemContent = ComposableLambdas.create(1568518860, composer,
                        AdapterContent(6, expanded, navigator, dark))
                    val headerContent = ComposableLambdas.create(983608870, composer, HeaderContent(dark, 5))
                    val flags = 0x1b0000 or (ChatListViewModel.STABLE_FLAGS shl 9)
                    // The list receives the paging items, the framed modifier, the scroll
                    // position, the view model, fixed empty and loading slots, and the item and
                    // header content built above.
                    ChatKit.messageList(items, framed, state as ScrollPosition, chatModel, null, emptyContent,
                        loadingContent, null, null, null, itemContent, headerContent, composer, flags, 54)
                    composer.endGroup(true)
                }
                return unit
            }
            // Kinds 4 and 5 delegate to separate methods, and both of those return Unit.
            4 -> return messageItem(p1, p2, p3)
            5 -> return uploadBanner(p1, p2, p3)
            else -> {
                // Any kind not matched above draws the share status row. It has the same layout
                // and text rules as kind 2, but reads state as a ShareState and handler as a
                // ShareAction.
                val composer = p2 as GroupComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    val base = BaseModifier.INSTANCE
                    val cardWidth = SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(base, 1.0f))
                    val rowContentModifier = PaddingKt.paddingSymmetric(
                        PaddingKt.paddingSymmetric(cardWidth, 0.0f, 17f, 1), 18f, 0.0f, 2)
                    val centerVertically = Alignments.CENTER_VERTICALLY
                    val rowPolicy = RowKit.measurePolicy(Arrangements.START, centerVertically, composer, 48)
                    val keyHash = RuntimeHelpers.currentCompositeKeyHash(composer)
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, rowContentModifier)
                    val factory = NodeOps.CONSTRUCTOR
                    if (composer.applier !is NodeApplier) {
                        RuntimeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.set(composer, rowPolicy, NodeOps.SET_MEASURE_POLICY)
                    RuntimeHelpers.set(composer, locals, NodeOps.SET_LOCALS)
                    val setKeyHash = NodeOps.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositionKit.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.set(composer, materialized, NodeOps.SET_MODIFIER)
                    val posted = extra as ValueState
                    val statusIcon = ComponentKit.painterResource(
                        if (posted.getValue() as Boolean) R.drawable.ic_check_spoon_status else R.drawable.ic_onboard_error,
                        composer, 0)
                    val iconSize = 20f
                    ImageKit.image(statusIcon, "Expandable Image", SizeKt.height(SizeKt.width(base, iconSize), iconSize),
                        null, null, 0.0f, null, composer, 440, 120)
                    val isPosted = posted.getValue() as Boolean
                    val share = state as ShareState
                    // Uses the same three-way choice as kind 2, driven by the share's rejection
                    // and the posted flag.
                    val statusText = if (isPosted) "Posted successfully"
                    else if (share.rejection != null) "Inappropriate content" else "Upload failed"
                    val labelStyle = AppTypography.label
                    val textModifier = PaddingKt.padding(base, 6f, 0.0f, 0.0f, 0.0f, 14)
                    if (!(1.0f > 0.0)) {
                        val message = ("invalid weight " + 1.0f + "; must be greater than zero").toString()
                        throw IllegalArgumentException(message)
                    }
                    val weight = 1.0f.coerceAtMost(Float.MAX_VALUE)
                    val weighted = textModifier.then(LayoutWeightElement(weight, true))
                    TextKit.text(statusText, weighted, (composer.consume(ThemeLocals.COLORS) as ThemeColors).content,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0,
                        65528)
                    val actionText = if (posted.getValue() as Boolean) "View Post"
                    else if (share.rejection != null) "Why?" else "Try again"
                    val actionModifier = SizeKt.wrapContentSize(base, null, 3)
                    val navigator = target as Navigator
                    val shareAction = handler as ShareAction
                    // Builds StatusActionClick with argument 14 instead of kind 2's 3, and passes
                    // the share action in place of the adapter.
                    TextKit.text(actionText,
                        UiKit.noRippleClickable(actionModifier, StatusActionClick(share, shareAction, posted, navigator, 14)),
                        if (dark) AppColors.accentDark else AppColors.linkLight, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65528)
                    composer.endGroup(true)
                }
                return unit
            }
        }
    }
}
