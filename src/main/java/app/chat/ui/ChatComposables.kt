package app.chat.ui

import activity.OnBackPressedDispatcherOwner
import activityresult.ActivityResults
import android.app.ActivityManager
import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import animatable.AnimatableColorValue
import animatable.AnimatableFloatValue
import animatable.AnimatableIntegerValue
import animatable.AnimatablePointValue
import animation.Springs
import animationspec.FiniteAnimationSpec
import badges.BadgeCount
import base.Preconditions
import callbacks.DefaultClickAction
import channels.ChannelsController
import checks.StringChecks
import clicks.TabBarClick
import collect.IndexedSpliterator
import com.welnetix.R
import commandactions.CommandClick
import commands.CommandDefaults
import commonui.OpenSettingsAction
import commonui.ToggleIcon
import androidx.compose.runtime.internal.ComposableLambda
import composable.ComposableLambdas
import composition.Composition
import contracts.StartActivityForResult
import core.NamePair
import core.UiFunctions
import defaults.DefaultTabAction
import defaults.FabContent
import drawing.Borders
import drawing.IntOffsets
import enums.EnumEntryList
import flows.ReadOnlyStateFlow
import geometry.Offsets
import gestures.FlingBehavior
import gestures.Orientation
import gestures.ScrollableState
import graphics.BlendModes
import graphics.ColorFilters
import graphics.Colors
import graphics.Shape
import graphics.ShapeDefaults
import headeractions.DefaultTitleClickAction
import headercontent.HeaderContent
import interaction.MutableInteractionSource
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Command
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.User
import java.util.Collections
import java.util.Locale
import java.util.function.IntFunction
import java.util.stream.IntStream
import json.JsonParseException
import com.squareup.moshi.JsonReader
import json.JsonUtf8Reader
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layout.Arrangements
import layout.Boxes
import layout.Columns
import layout.RowScope
import layout.RowScopeInstance
import layout.Rows
import layout.SlideTransitionSpec
import layout.Spacers
import lifecyclecompose.CollectWithLifecycle
import lifecyclecompose.LifecycleLocals
import material.IconButtons
import material.MaterialText
import material3.ColorScheme
import material3.ColorSchemes
import material3.Material3Text
import measure.Layouts
import menus.MenuState
import messages.MessageMode
import messages.MessageModes
import metadata.NameLookup
import names.ClassIdentifier
import names.ClassIdentifiers
import names.SimpleName
import navactions.BackClickAction
import navdispose.NavigatorDisposer
import navevents.StackEvent
import navigator.StackNavigator
import node.NodeSetters
import notifications.NotificationSettingsState
import outlines.NodeOutlines
import groups.GroupOutlines
import overscroll.AndroidEdgeEffectOverscrollEffect
import overscroll.OverscrollConfiguration
import overscroll.OverscrollEffect
import overscroll.OverscrollEffects
import overscroll.OverscrollLocals
import overscroll.ScrollClips
import app.compose.theme.AppColors
import theme.AppTextStyles
import parser.KeyframesParser
import parser.ValueParsers
import platform.CompositionLocals
import pointer.PointerChange
import app.model.PointerEvent
import pointer.PointerPass
import pointer.PointerScope
import polls.PollDefaults
import reorderable.DraggedItemLayer
import reorderable.ReorderableListState
import reorderstate.IsDraggingCalculation
import resources.Painters
import results.PermissionResultHandler
import ripple.Ripples
import runtime.Effects
import runtime.MutableIntState
import androidx.compose.runtime.MutableState
import runtime.NodeApplier
import runtime.RuntimeComposer
import runtime.RuntimeFunctions
import runtime.SkippableUpdater
import runtime.StatePolicies
import runtime.Composers
import screens.Screen
import sessions.ProcessDetails
import settings.NotificationSettingsViewModel
import shape.ShapeFactory
import style.TextOverflows
import surfaces.ComposeSupport
import surfaces.SurfaceKt
import tabactions.TabClickAction
import tabcontent.TabBarContent
import tabcontent.TabIcon
import tabnav.TabNavigator
import tabs.ChannelTab
import theme.BarColors
import theme.ThemeColors
import theme.ThemeDimens
import theme.ThemeLocals
import theme.ThemeShapes
import theme.ThemeTypography
import transitions.ScreenKeys
import transitions.SlideContents
import transitions.SlideOrientation
import ui.Alignment
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import ui.Modifier
import unit.IntOffset
import unit.LayoutDirection
import utils.ScreenUtils
import util.Utils

/**
 * The unchecked casts are needed because rememberedValue returns untyped values that are cast back
 * to function and state types; a mismatch only shows up at runtime, so a given remember slot must
 * hold the same type on every pass.
 */
@Suppress("UNCHECKED_CAST")
object ChatComposables {

    /**
     * Builds an IndexedSpliterator over the indices 0 until size, with function turning each index
     * into an element; extraCharacteristics and comparator are passed through unchanged. A size of
     * 0, or a negative size, gives an empty range because IntStream.range yields nothing when the
     * end is not above the start.
     */
    @JvmStatic
    fun indexedSpliterator(
        size: Int,
        extraCharacteristics: Int,
        function: IntFunction<*>,
        comparator: Comparator<*>?,
    ): IndexedSpliterator {
        // A comparator is accepted only when bit 4 (Spliterator.SORTED) is set: characteristics
        // 0x4 with a comparator pass, while 0x10 with a comparator fails the precondition before
        // any spliterator is built. With a null comparator the characteristics are not checked.
        if (comparator != null) {
            Preconditions.checkArgument((extraCharacteristics and 4) != 0)
        }
        return IndexedSpliterator(IntStream.range(0, size).spliterator(), function, extraCharacteristics, comparator)
    }

    /**
     * Reports whether the unwrapped type is an error type, either directly or as a flexible type
     * whose delegate is an error type; for a flexible type only the delegate is inspected.
     */
    @JvmStatic
    fun KotlinType.isError(): Boolean {
        val unwrapped = unwrap()
        return unwrapped is ErrorType || unwrapped is FlexibleType && unwrapped.delegate is ErrorType
    }

    /**
     * Parses an animated color from keyframes with a scale of 1.0, so values are stored as read;
     * malformed JSON surfaces as JsonParseException to the caller.
     */
    @JvmStatic
    @Throws(JsonParseException::class)
    fun parseColor(reader: JsonUtf8Reader, composition: Composition): AnimatableColorValue {
        return AnimatableColorValue(KeyframesParser.parse(reader, composition, 1.0f, ValueParsers.color, false))
    }

    /**
     * isDp chooses the multiplier applied to each parsed value: with isDp true a value of 10
     * becomes 10 times ScreenUtils.dpScale(), and with isDp false it stays 10.
     */
    @JvmStatic
    @Throws(JsonParseException::class)
    fun parseFloat(reader: JsonReader, composition: Composition, isDp: Boolean): AnimatableFloatValue {
        return AnimatableFloatValue(
            KeyframesParser.parse(reader, composition, if (isDp) ScreenUtils.dpScale() else 1.0f, ValueParsers.float, false)
        )
    }

    /**
     * Integers use the integer value parser with a scale of 1.0 and the same false final flag as
     * colors and floats.
     */
    @JvmStatic
    @Throws(JsonParseException::class)
    fun parseInteger(reader: JsonReader, composition: Composition): AnimatableIntegerValue {
        return AnimatableIntegerValue(KeyframesParser.parse(reader, composition, 1.0f, ValueParsers.integer, false))
    }

    /**
     * Points are always multiplied by ScreenUtils.dpScale(), and this is the only parse helper
     * here that passes true as the parser's last argument.
     */
    @JvmStatic
    @Throws(JsonParseException::class)
    fun parsePoint(reader: JsonUtf8Reader, composition: Composition): AnimatablePointValue {
        return AnimatablePointValue(
            KeyframesParser.parse(reader, composition, ScreenUtils.dpScale(), ValueParsers.point, true)
        )
    }

    /**
     * Builds a scroll modifier: consumes a Context and the overscroll configuration from
     * composition locals, picks an overscroll effect, adds an axis clip and the effect's modifier,
     * and passes the result, the state and the direction flag to the underlying scrollable call.
     * Because it consumes locals and remembers a value, it must be called during composition, at
     * the same point on every pass.
     */
    @JvmStatic
    fun scrollable(
        modifier: Modifier,
        state: ScrollableState,
        orientation: Orientation,
        enabled: Boolean,
        reverseDirection: Boolean,
        flingBehavior: FlingBehavior?,
        interactionSource: MutableInteractionSource?,
        composer: RuntimeComposer,
    ): Modifier {
        val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
        val config = composer.consume(OverscrollLocals.localOverscrollConfiguration) as OverscrollConfiguration?
        val overscroll: OverscrollEffect
        // With a configuration present, an Android edge-effect overscroll is remembered in its own
        // replace group and rebuilt only when the context or the configuration changes; without
        // one the no-op effect is used.
        if (config != null) {
            composer.startReplaceGroup(1586021609)
            val invalid = composer.changed(context) or composer.changed(config)
            var remembered = composer.rememberedValue()
            // Composers.empty is the sentinel rememberedValue returns for a slot never written, so
            // this branch also runs on the first composition.
            if (invalid || remembered === Composers.empty) {
                remembered = AndroidEdgeEffectOverscrollEffect(context, config)
                composer.updateRememberedValue(remembered)
            }
            overscroll = remembered as AndroidEdgeEffectOverscrollEffect
            composer.end(false)
        } else {
            // The else branch still opens and closes a replace group with its own key, so the slot
            // table stays aligned when the configuration appears or disappears between passes.
            composer.startReplaceGroup(1586120933)
            composer.end(false)
            overscroll = OverscrollEffects.noOp
        }
        // Vertical orientation gets the vertical clip and any other orientation the horizontal
        // one; the clip sits ahead of the overscroll effect's modifier in the chain.
        val vertical = Orientation.Vertical
        // Horizontal scrolling in right-to-left layouts keeps the requested direction, every other case flips it
        return androidx.compose.foundation.gestures.a_2.b(
            modifier.then(if (orientation == vertical) ScrollClips.vertical else ScrollClips.horizontal)
                .then(overscroll.effectModifier()),
            state,
            orientation,
            overscroll,
            enabled,
            if (composer.consume(CompositionLocals.localLayoutDirection) as LayoutDirection == LayoutDirection.Rtl &&
                orientation != vertical
            ) reverseDirection else !reverseDirection,
            flingBehavior,
            interactionSource,
            null,
        )
    }

    /**
     * Stores the owner as a view tag under view_tree_on_back_pressed_dispatcher_owner; a lookup
     * reading that tag id from this view finds it, and calling again replaces the earlier owner.
     */
    @JvmStatic
    fun View.setViewTreeOnBackPressedDispatcherOwner(onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner) {
        setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
    }

    /**
     * Joins the pair as first:second, so a pair ("chat", "main") gives "chat:main", and runs
     * StringChecks.check on the joined string before returning it, so that check applies to the
     * combined text rather than to each half.
     */
    @JvmStatic
    fun joinWithColon(pair: NamePair): String {
        val s = "${pair.first}:${pair.second}"
        StringChecks.check(s)
        return s
    }

    /**
     * Returns a read-only list: empty input gives emptyList(), one element gives a singleton list
     * (a null element is kept), and larger input is first copied into a new ArrayList, so later
     * edits to the source do not show through the result.
     */
    @JvmStatic
    fun toImmutableList(list: List<*>): List<*> {
        val size = list.size
        return if (size != 0)
            if (size != 1) Collections.unmodifiableList(ArrayList(list))
            else Collections.singletonList(list.first())
        else emptyList<Any?>()
    }

    /**
     * Same three cases as toImmutableList: an empty map, a singleton map from the only entry, or
     * an unmodifiable wrapper over a LinkedHashMap copy, which keeps the source's iteration order.
     * A three-entry map iterated a, b, c comes back iterating a, b, c, and later edits to the
     * source are not seen.
     */
    @JvmStatic
    fun toImmutableMap(map: Map<*, *>): Map<*, *> {
        val size = map.size
        val result: Map<*, *>
        if (size != 0) {
            if (size != 1) {
                result = Collections.unmodifiableMap(LinkedHashMap(map))
            } else {
                val entry = map.entries.first()
                result = Collections.singletonMap(entry.key, entry.value)
            }
        } else {
            result = emptyMap<Any?, Any?>()
        }
        return result
    }

    /**
     * Calls io.ktor.utils.io.p_2 with autoFlush, launches a coroutine in this scope with
     * coroutineContext added whose body is built from that result, block and a dispatcher,
     * attaches a completion handler built from the same result, and returns an I_2 built from the
     * job and that result. The dispatcher is read from the receiver scope's own context, not from
     * the coroutineContext argument.
     */
    @JvmStatic
    fun CoroutineScope.writer(
        coroutineContext: CoroutineContext,
        autoFlush: Boolean,
        block: Function2<*, *, *>,
    ): io.ktor.utils.io.I_2 {
        val channel = io.ktor.utils.io.p_2(autoFlush)
        val dispatcher = this.coroutineContext[CoroutineDispatcher] as CoroutineDispatcher?
        val job = launch(
            coroutineContext,
            block = io.ktor.utils.io.N_2(true, channel, block, dispatcher, null) as suspend CoroutineScope.() -> Unit,
        )
        // invokeOnCompletion runs the handler however the job ends, including cancellation or an
        // exception thrown by block.
        job.invokeOnCompletion(io.ktor.utils.io.o_2(channel, 2) as (Throwable?) -> Unit)
        return io.ktor.utils.io.I_2(job, channel)
    }

    /**
     * Draws a row of channel tabs as icon buttons, then a weighted spacer and a trailing toggle
     * button. Tapping a tab calls onTabClick with its index and the tab, and the toggle calls
     * onToggleClick; expanded is also passed to the toggle's icon.
     */
    @JvmStatic
    fun ChannelTabRow(
        expanded: Boolean,
        tabs: List<*>,
        selectedIndex: Int,
        channel: Channel?,
        onTabClick: Function2<Int, ChannelTab, Unit>,
        onToggleClick: Function0<Unit>,
        composer: RuntimeComposer,
        changed: Int,
    ) {
        composer.startRestartGroup(2051783152)
        var dirty: Int
        // Each parameter owns a slot in the change mask; when the caller left a slot at 0 the
        // composer is asked and the slot becomes 4 for changed or 2 for unchanged, shifted three
        // bits per parameter, which gives the 32/16, 256/128, 2048/1024 pairs below. A nonzero
        // incoming slot is trusted as it is.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(expanded)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            // For tabs, bit 0x40 of the incoming mask selects an identity comparison through
            // changedInstance instead of an equality comparison.
            dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(tabs) else composer.changedInstance(tabs)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(selectedIndex)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(channel)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onTabClick)) 16384 else 8192)
        }
        val flags = if ((0x30000 and changed) == 0) dirty or (if (composer.changedInstance(onToggleClick)) 131072 else 65536) else dirty
        // Skips only when bit 0 is clear and every slot reads unchanged: the mask keeps bit 0 plus
        // one signal bit per slot, and 74898 is exactly 2+16+128+1024+8192+65536. If tabs changed,
        // its slot holds 32 instead of 16, bit 4 drops out, the comparison fails and the body
        // runs.
        if ((flags and 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val emptyModifier = EmptyModifier.instance
            val rowModifier = androidx.compose.foundation.layout.c_2.f(emptyModifier, 1.0f)
            val centerVertically = Alignments.centerVertically
            // The outer row group and node are opened here, then the inner tabs row opens inside
            // them; the two endGroups calls below close them in reverse order, and adding or
            // removing an early return would leave groups unbalanced.
            composer.startReplaceableGroup(693286680)
            val rowPolicy = Rows.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val constructor = NodeSetters.constructor
            val materializer = Layouts.modifierMaterializerOf(rowModifier)
            // Layout nodes can only be emitted into a NodeApplier; any other applier is reported
            // through invalidApplier before node creation is attempted.
            val validApplier = composer.applier is NodeApplier
            if (!validApplier) {
                RuntimeFunctions.invalidApplier()
            }
            // While inserting, a new layout node is created; on recomposition the node already at
            // this position is reused, and the setters that follow push the measure policy, locals
            // and key hash onto whichever node is current.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            RuntimeFunctions.set(composer, rowPolicy, setMeasurePolicy)
            val setLocalMap = NodeSetters.setCompositionLocalMap
            RuntimeFunctions.set(composer, localMap, setLocalMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            // The composite key hash is written only for a new node or when the stored hash
            // differs, so an unchanged node is not updated on each pass.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            GroupOutlines.materializeContent(0, materializer, SkippableUpdater(composer), composer, 2058660585)
            val tabsArrangement = Arrangements.tabsArrangement
            composer.startReplaceableGroup(693286680)
            val tabsPolicy = Rows.rowMeasurePolicy(tabsArrangement, Alignments.top, composer, 6)
            composer.startReplaceableGroup(-1323940314)
            val tabsKeyHash = composer.compoundKeyHash
            val tabsLocalMap = composer.currentCompositionLocalMap()
            val tabsMaterializer = Layouts.modifierMaterializerOf(emptyModifier)
            if (!validApplier) {
                RuntimeFunctions.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            RuntimeFunctions.set(composer, tabsPolicy, setMeasurePolicy)
            RuntimeFunctions.set(composer, tabsLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != tabsKeyHash) {
                NodeOutlines.updateCompositeKeyHash(tabsKeyHash, composer, tabsKeyHash, setKeyHash)
            }
            GroupOutlines.materializeContent(0, tabsMaterializer, SkippableUpdater(composer), composer, 2058660585)
            composer.startReplaceableGroup(376891685)
            // Each element is cast to ChannelTab; an element of any other type throws
            // ClassCastException during composition.
            tabs.forEachIndexed { index, item ->
                val tab = item as ChannelTab
                val isSelectedIndex: Boolean
                if (index == selectedIndex) {
                    isSelectedIndex = true
                } else {
                    isSelectedIndex = false
                }
                val selected: Boolean
                // A tab is selected when it is the chosen index, or when the row is collapsed and
                // the tab matches channel. With selectedIndex 1, index 1 is selected in both
                // modes, and index 0 that matches channel is selected only while collapsed, so two
                // tabs can show as selected at once there.
                if (!isSelectedIndex && (expanded || !tab.matches(channel))) {
                    selected = false
                } else {
                    selected = true
                }
                composer.startReplaceableGroup(-1754116598)
                // The click is rebuilt when onTabClick's slot reads 16384, the changed value for
                // bits 13-15, or when the index or the tab instance changed; otherwise the
                // remembered TabClickAction is reused and the IconButton sees the same onClick
                // instance.
                val invalid = ((flags and 0xe000) == 16384) or composer.changed(index) or composer.changedInstance(tab)
                var rememberedClick = composer.rememberedValue()
                if (invalid || rememberedClick === Composers.empty) {
                    rememberedClick = TabClickAction(onTabClick, index, tab)
                    composer.updateRememberedValue(rememberedClick)
                }
                val onClick = rememberedClick as Function0<Unit>
                composer.end(false)
                // TabIcon receives both selected and isSelectedIndex, which differ for a matching
                // but not chosen tab in collapsed mode.
                IconButtons.IconButton(
                    onClick, null, selected, null,
                    ComposableLambdas.rememberComposableLambda(-1296697200, composer, TabIcon(tab, selected, isSelectedIndex)),
                    composer, 24576, 10,
                )
            }
            GroupOutlines.endGroups(composer, false, false, true, false)
            composer.end(false)
            // The weight-1 spacer takes the width left after the tabs, which places the toggle
            // button at the far end of the row.
            require(1.0f > 0.0) { "invalid weight " + 1.0f + "; must be greater than zero" }
            Spacers.Spacer(composer, LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true))
            // The toggle's mask is built from this function's mask: (flags shr 15) and 0xe moves
            // onToggleClick's slot from bits 16-18 into slot 0, where IconButton takes onClick,
            // and (flags shl 6) and 0x380 moves expanded's slot from bits 1-3 into slot 2, where
            // expanded is passed. An unchanged onToggleClick, 65536, becomes 2.
            IconButtons.IconButton(
                onToggleClick, null, expanded, null,
                ComposableLambdas.rememberComposableLambda(875394032, composer, ToggleIcon(expanded, 6)),
                composer, ((flags shr 15) and 0xe) or 0x6000 or ((flags shl 6) and 0x380), 10,
            )
            GroupOutlines.endGroups(composer, false, true, false, false)
        }
        // endRestartGroup returns null when there is nothing to restart; otherwise its block
        // replays the call with the same arguments and bit 0 set.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = { nextComposer: RuntimeComposer, _: Int ->
                ChannelTabRow(expanded, tabs, selectedIndex, channel, onTabClick, onToggleClick, nextComposer, changed or 1)
            }
        }
    }

    /**
     * Draws the bottom tab bar: a box whose modifier carries barColors.background and onBarClick,
     * holding a Surface whose content is TabBarContent with the controller, tab list, callbacks,
     * navigator, shape, menu state and selected index. The selected index and menu state are
     * remembered here, so they survive recomposition and are shared with TabBarContent rather than
     * created by it.
     */
    @JvmStatic
    fun ChannelTabBar(
        controller: ChannelsController,
        navigator: TabNavigator,
        onTabClick: Function2<Int, ChannelTab, Unit>,
        onTabAction: Function1<Any?, Unit>,
        onBarClick: TabBarClick,
        modifier: Modifier,
        tabs: List<*>,
        shape: Shape,
        composer: RuntimeComposer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1667683775)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(controller)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(navigator)) 32 else 16)
        }
        // onTabAction, tabs and shape get fixed slot values instead of being compared, so only
        // controller, navigator, onTabClick, onBarClick and modifier decide whether the bar can
        // skip.
        var flags = (if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(onTabClick)) 256 else 128) else dirty) or 0xc00
        if ((changed and 0x6000) == 0) {
            flags = flags or (if (composer.changedInstance(onBarClick)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            flags = flags or (if (composer.changed(modifier)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            flags = flags or 0x80000
        }
        val tabAction: Function1<Any?, Unit>
        val tabList: List<*>
        val barShape: Shape
        // When skipping, the incoming onTabAction, tabs and shape are kept so the restart block
        // replays them unchanged.
        if (((if ((0xc00000 and changed) == 0) flags or 0x400000 else flags) and 0x492493) != 4793490 || !composer.getSkipping()) {
            composer.startDefaults()
            val empty = Composers.empty
            // Bit 0 marks a restart from the scope below; unless defaults were invalidated, the
            // defaults group is skipped and the arguments, which the restart block filled with the
            // values resolved on the earlier pass, are used as they are.
            if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd()
                tabAction = onTabAction
                tabList = tabs
                barShape = shape
            } else {
                // On a fresh defaults pass the tab action is a remembered DefaultTabAction and the
                // tab list and bar shape come from the localTabs and localShapes theme locals, so
                // the onTabAction, tabs and shape arguments are replaced on this path.
                composer.startReplaceableGroup(-299982583)
                var rememberedAction = composer.rememberedValue()
                if (rememberedAction === empty) {
                    rememberedAction = DefaultTabAction(28)
                    composer.updateRememberedValue(rememberedAction)
                }
                tabAction = rememberedAction as Function1<Any?, Unit>
                composer.end(false)
                tabList = composer.consume(ThemeLocals.localTabs) as List<*>
                barShape = (composer.consume(ThemeLocals.localShapes) as ThemeShapes).bottomBarShape
            }
            composer.endDefaults()
            // The initial tab is the first whose matches() accepts the controller's current
            // selected channel; with no match indexOfFirst gives -1 and the bar falls back to 0.
            // Tabs [A, B, C] where only B matches give 1.
            val index = tabList.indexOfFirst { (it as ChannelTab).matches(controller.selectedChannel.value as Channel?) }
            val initialIndex = index.takeIf { it >= 0 } ?: 0
            composer.startReplaceableGroup(-299969546)
            // The index is remembered once and seeded from initialIndex only on that first write;
            // a later change of selected channel does not move it, so updates go through this
            // MutableIntState, which TabBarContent receives.
            var rememberedIndex = composer.rememberedValue()
            if (rememberedIndex === empty) {
                rememberedIndex = RuntimeFunctions.mutableIntStateOf(initialIndex)
                composer.updateRememberedValue(rememberedIndex)
            }
            val selectedIndex = rememberedIndex as MutableIntState
            // The menu state starts as null and is remembered beside the index so both keep their
            // slots across passes.
            var rememberedMenu = GroupOutlines.endAndRemember(composer, false, -299965944)
            if (rememberedMenu === empty) {
                rememberedMenu = RuntimeFunctions.mutableStateOf(null, StatePolicies.structuralEquality)
                composer.updateRememberedValue(rememberedMenu)
            }
            val menuState = rememberedMenu as MutableState
            composer.end(false)
            val fillModifier = androidx.compose.foundation.layout.c_2.d(EmptyModifier.instance, 1.0f)
            val barColors = ThemeLocals.localBarColors
            val backgroundModifier = androidx.compose.foundation.a_2.b(
                fillModifier, (composer.consume(barColors) as BarColors).background, ShapeDefaults.rectangle,
            )
            composer.startReplaceableGroup(-299956146)
            val rememberedSource = composer.rememberedValue()
            // When the slot is empty a source comes from rememberInteractionSource, otherwise the
            // stored instance is reused, so press state is not reset between passes.
            val interactionSource = (if (rememberedSource === empty) NodeOutlines.rememberInteractionSource(composer) else rememberedSource) as MutableInteractionSource
            composer.end(false)
            val clickableModifier = androidx.compose.foundation.a_2.e(backgroundModifier, interactionSource, null, false, null, onBarClick, 28)
            composer.startReplaceableGroup(733328855)
            val boxPolicy = Boxes.rememberBoxMeasurePolicy(Alignments.topStart, false, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val constructor = NodeSetters.constructor
            val materializer = Layouts.modifierMaterializerOf(clickableModifier)
            if (composer.applier !is NodeApplier) {
                RuntimeFunctions.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            RuntimeFunctions.set(composer, boxPolicy, NodeSetters.setMeasurePolicy)
            RuntimeFunctions.set(composer, localMap, NodeSetters.setCompositionLocalMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            GroupOutlines.materializeContent(0, materializer, SkippableUpdater(composer), composer, 2058660585)
            composer.startReplaceableGroup(-1842248819)
            val rememberedInnerSource = composer.rememberedValue()
            val innerSource = (if (rememberedInnerSource === empty) NodeOutlines.rememberInteractionSource(composer) else rememberedInnerSource) as MutableInteractionSource
            var rememberedClick = GroupOutlines.endAndRemember(composer, false, -1842250136)
            if (rememberedClick === empty) {
                rememberedClick = DefaultClickAction(15)
                composer.updateRememberedValue(rememberedClick)
            }
            val innerClick = rememberedClick as Function0<Unit>
            composer.end(false)
            val surfaceModifier = androidx.compose.foundation.a_2.e(modifier, innerSource, null, false, null, innerClick, 28)
            // While a menu exists and reports isOpen the surface uses a zero-radius rounded shape;
            // a closed or absent menu keeps barShape. Reading menuState.value here makes this
            // composable recompose when the menu state changes.
            val menu = menuState.value as MenuState?
            ComposeSupport.Surface(
                surfaceModifier,
                if (menu != null && menu.isOpen) ShapeFactory.rounded(0) else barShape,
                (composer.consume(barColors) as BarColors).surface,
                4,
                ComposableLambdas.rememberComposableLambda(
                    1266572138, composer,
                    TabBarContent(controller, tabList, onTabClick, navigator, barShape, menuState, selectedIndex, onBarClick, tabAction),
                ),
                composer, 1769472, 24,
            )
            GroupOutlines.endGroups(composer, false, true, false, false)
        } else {
            composer.skipToGroupEnd()
            tabAction = onTabAction
            tabList = tabs
            barShape = shape
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = { nextComposer: RuntimeComposer, _: Int ->
                ChannelTabBar(controller, navigator, onTabClick, tabAction, onBarClick, modifier, tabList, barShape, nextComposer, changed or 1)
            }
        }
    }

    /**
     * Draws one command as a clickable row with a ripple and theme padding; tapping it calls
     * onCommandSelected with the command. The row's two content slots are filled with
     * CommandDefaults' leading and center content, each invoked with the row scope and the
     * command.
     */
    @JvmStatic
    fun CommandItem(
        command: Command,
        modifier: Modifier,
        onCommandSelected: Function1<Command, Unit>,
        leadingContent: Function4<RowScope, Command, RuntimeComposer, Int, Unit>,
        centerContent: Function4<RowScope, Command, RuntimeComposer, Int, Unit>,
        composer: RuntimeComposer,
        changed: Int,
    ) {
        composer.startRestartGroup(1347212299)
        val dirty = (if ((changed and 6) == 0) (if (composer.changed(command)) 4 else 2) or changed else changed) or 0x30
        val flags = (if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(onCommandSelected)) 256 else 128) else dirty) or 0x6c00
        val itemModifier: Modifier
        val leading: Function4<RowScope, Command, RuntimeComposer, Int, Unit>
        val center: Function4<RowScope, Command, RuntimeComposer, Int, Unit>
        if ((flags and 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd()
            itemModifier = modifier
            leading = leadingContent
            center = centerContent
        } else {
            val emptyModifier = EmptyModifier.instance
            val empty = Composers.empty
            leading = CommandDefaults.leadingContent
            center = CommandDefaults.centerContent
            val sizeModifier = androidx.compose.foundation.layout.c_2.w(androidx.compose.foundation.layout.c_2.f(emptyModifier, 1.0f))
            val ripple = Ripples.rememberRipple(false, 0.0f, 0L, composer, 0, 7)
            composer.startReplaceableGroup(1402698801)
            val rememberedSource = composer.rememberedValue()
            val interactionSource = (if (rememberedSource === empty) NodeOutlines.rememberInteractionSource(composer) else rememberedSource) as MutableInteractionSource
            composer.end(false)
            composer.startReplaceableGroup(1402695112)
            // The click is rebuilt when onCommandSelected's slot reads 256 or the command's slot
            // reads 4, the changed values for those slots; otherwise the remembered CommandClick
            // is reused.
            val invalid = ((flags and 0x380) == 256) or ((flags and 0xe) == 4)
            var rememberedClick = composer.rememberedValue()
            if (invalid || rememberedClick === empty) {
                rememberedClick = CommandClick(onCommandSelected, 5, command)
                composer.updateRememberedValue(rememberedClick)
            }
            val onClick = rememberedClick as Function0<Unit>
            composer.end(false)
            val clickableModifier = androidx.compose.foundation.a_2.e(sizeModifier, interactionSource, ripple, false, null, onClick, 28)
            val dimens = ThemeLocals.localDimens
            // Horizontal and vertical padding both come from the same ThemeDimens local, so a
            // theme change updates them together.
            val verticalPadding = (composer.consume(dimens) as ThemeDimens).commandVerticalPadding
            val paddedModifier = androidx.compose.foundation.layout.a_2.n(
                clickableModifier, (composer.consume(dimens) as ThemeDimens).commandHorizontalPadding, verticalPadding,
            )
            composer.startReplaceableGroup(693286680)
            val rowPolicy = Rows.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, composer, 48)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val constructor = NodeSetters.constructor
            val materializer = Layouts.modifierMaterializerOf(paddedModifier)
            if (composer.applier !is NodeApplier) {
                RuntimeFunctions.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            RuntimeFunctions.set(composer, rowPolicy, NodeSetters.setMeasurePolicy)
            RuntimeFunctions.set(composer, localMap, NodeSetters.setCompositionLocalMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            GroupOutlines.materializeContent(0, materializer, SkippableUpdater(composer), composer, 2058660585)
            val rowScope = RowScopeInstance.INSTANCE
            // The content lambdas take the row scope first and the command second, so the
            // command's slot moves from bits 1-3 to bits 4-6 and slot 0 gets the fixed value 6.
            // The leading and center masks then add slot 3 and slot 4 of this function's mask,
            // moved down into bits 7-9.
            val contentFlags = ((flags shl 3) and 0x70) or 6
            leading.invoke(rowScope, command, composer, ((flags shr 3) and 0x380) or contentFlags)
            center.invoke(rowScope, command, composer, contentFlags or ((flags shr 6) and 0x380))
            GroupOutlines.endGroups(composer, false, true, false, false)
            itemModifier = emptyModifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = { nextComposer: RuntimeComposer, _: Int ->
                CommandItem(command, itemModifier, onCommandSelected, leading, center, nextComposer, changed or 1)
            }
        }
    }

    /**
     * Shows a command's capitalized name in bold primary text, a spacer of 8, and the localized
     * usage template in secondary text, each on one line and cut with an ellipsis. It is an
     * extension on RowScope and gives its own row a weight of 1 through that scope, so it can only
     * be used inside a row.
     */
    @JvmStatic
    fun RowScope.CommandDetails(command: Command, modifier: Modifier, composer: RuntimeComposer, changed: Int) {
        composer.startRestartGroup(-1969608301)
        val dirty: Int
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(this)) 4 else 2)
        } else {
            dirty = changed
        }
        val detailsModifier: Modifier
        if ((((if ((changed and 0x30) == 0) dirty or (if (composer.changed(command)) 32 else 16) else dirty) or 0x180) and 0x93) == 146 &&
            composer.getSkipping()
        ) {
            composer.skipToGroupEnd()
            detailsModifier = modifier
        } else {
            val emptyModifier = EmptyModifier.instance
            // The template is filled with the raw command name and args, not with the capitalized
            // name shown beside it.
            val template = (composer.consume(AndroidCompositionLocals_androidKt.b) as Context)
                .getString(R.string.stream_compose_message_composer_command_template, command.name, command.args)
            val rowModifier = androidx.compose.foundation.layout.c_2.w(weight(emptyModifier, 1.0f, true))
            composer.startReplaceableGroup(693286680)
            val rowPolicy = Rows.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, composer, 48)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val constructor = NodeSetters.constructor
            val materializer = Layouts.modifierMaterializerOf(rowModifier)
            if (composer.applier !is NodeApplier) {
                RuntimeFunctions.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            RuntimeFunctions.set(composer, rowPolicy, NodeSetters.setMeasurePolicy)
            RuntimeFunctions.set(composer, localMap, NodeSetters.setCompositionLocalMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            GroupOutlines.materializeContent(0, materializer, SkippableUpdater(composer), composer, 2058660585)
            var name = command.name
            // Only the first character is upper-cased, using Locale.ROOT so the result does not
            // depend on the device language: "giphy" becomes "Giphy". An empty name skips this and
            // shows as empty text.
            if (name.length > 0) {
                val firstLetter = name[0].toString().uppercase(Locale.ROOT)
                val rest = name.substring(1)
                name = firstLetter + rest
            }
            val typography = ThemeLocals.localTypography
            val nameStyle = (composer.consume(typography) as ThemeTypography).bodyBold
            val colors = ThemeLocals.localColors
            val nameColor = (composer.consume(colors) as ThemeColors).textPrimary
            val ellipsis = TextOverflows.ellipsis
            MaterialText.Text(
                name, null, nameColor, 0L, null, null, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null, nameStyle,
                composer, 0, 3120, 55290,
            )
            Spacers.Spacer(composer, androidx.compose.foundation.layout.c_2.t(emptyModifier, 8f))
            val templateStyle = (composer.consume(typography) as ThemeTypography).body
            MaterialText.Text(
                template, null, (composer.consume(colors) as ThemeColors).textSecondary, 0L, null, null, null, 0L, null, null,
                0L, ellipsis, false, 1, 0, null, templateStyle, composer, 0, 3120, 55290,
            )
            GroupOutlines.endGroups(composer, false, true, false, false)
            detailsModifier = emptyModifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = { nextComposer: RuntimeComposer, _: Int ->
                CommandDetails(command, detailsModifier, nextComposer, changed or 1)
            }
        }
    }

    /**
     * Draws the Giphy drawable sized from the theme's commandIconSize, with a null content
     * description.
     */
    @JvmStatic
    fun GiphyIcon(changed: Int, composer: RuntimeComposer) {
        composer.startRestartGroup(-1614494570)
        // With no parameters of its own to compare, it skips whenever the incoming mask is 0 and
        // the composer allows skipping.
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val emptyModifier = EmptyModifier.instance
            val iconModifier = androidx.compose.foundation.layout.c_2.p(
                androidx.compose.foundation.layout.a_2.q(emptyModifier, 0.0f, 0.0f, 8f, 0.0f, 11),
                (composer.consume(ThemeLocals.localDimens) as ThemeDimens).commandIconSize,
            )
            ImageComposables.Image(
                Painters.painterResource(R.drawable.stream_compose_ic_giphy, composer, 0), null, iconModifier, null, null,
                0.0f, null, composer, 48, 120,
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = { nextComposer: RuntimeComposer, _: Int ->
                GiphyIcon(changed or 1, nextComposer)
            }
        }
    }

    /**
     * Draws a channel header as a Surface filled with color, with leading, center and trailing
     * content supplied through HeaderContent. On a fresh defaults pass the typing users, message
     * mode, shape, elevation and the back, title and avatar callbacks come from defaults (empty
     * list, MessageModes.normal, the theme's header shape and elevation, remembered default
     * actions), replacing the passed values, and the resolved values are what the restart block
     * replays.
     */
    @JvmStatic
    fun ChannelHeader(
        channel: Channel,
        currentUser: User?,
        connectionState: ConnectionState,
        modifier: Modifier,
        typingUsers: List<*>,
        messageMode: MessageMode,
        color: Long,
        shape: Shape,
        elevation: Float,
        onBackClick: Function0<Unit>,
        onTitleClick: Function1<Any?, Unit>,
        onAvatarClick: Function0<Unit>,
        leadingContent: Function3<Any?, Any?, Any?, Unit>,
        centerContent: Function3<Any?, Any?, Any?, Unit>,
        trailingContent: Function3<Any?, Any?, Any?, Unit>,
        composer: RuntimeComposer,
        changed: Int,
        changed1: Int,
    ) {
        composer.startRestartGroup(-363997123)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(channel)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(currentUser)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(connectionState)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
        }
        var dirty2 = dirty or 0x6000
        if ((changed and 0x30000) == 0) {
            dirty2 = 0x16000 or dirty
        }
        if ((changed and 0x180000) == 0) {
            dirty2 = dirty2 or (if (composer.changed(color)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty2 = dirty2 or 0x400000
        }
        // typingUsers, messageMode, shape, elevation and the callbacks get fixed slot values
        // rather than comparisons, so only channel, currentUser, connectionState, modifier, color
        // and the three content lambdas are checked.
        val flags = (if ((changed and 0x6000000) == 0) dirty2 or 0x2000000 else dirty2) or 0x30000000
        var flags1 = changed1 or 0x36
        if ((changed1 and 0x180) == 0) {
            flags1 = flags1 or (if (composer.changedInstance(leadingContent)) 256 else 128)
        }
        if ((changed1 and 0xc00) == 0) {
            flags1 = flags1 or (if (composer.changedInstance(centerContent)) 2048 else 1024)
        }
        val flags2 = if ((changed1 and 0x6000) == 0) flags1 or (if (composer.changedInstance(trailingContent)) 16384 else 8192) else flags1
        var headerElevation = elevation
        val users: List<*>
        val mode: MessageMode
        val headerShape: Shape
        val onBack: Function0<Unit>
        val onTitle: Function1<Any?, Unit>
        val onAvatar: Function0<Unit>
        // The skip test spans both masks: ten slots plus bit 0 in flags and five in flags2 must
        // all read unchanged.
        if ((0x12492493 and flags) == 306783378 && (flags2 and 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd()
            users = typingUsers
            mode = messageMode
            headerShape = shape
            onBack = onBackClick
            onTitle = onTitleClick
            onAvatar = onAvatarClick
        } else {
            composer.startDefaults()
            val adjusted: Int
            if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd()
                users = typingUsers
                mode = messageMode
                headerShape = shape
                onBack = onBackClick
                onTitle = onTitleClick
                onAvatar = onAvatarClick
                // adjusted clears the slots of messageMode, shape and elevation, whose values may
                // come from defaults, while keeping color's slot for the Surface call.
                adjusted = flags and 0xf038ffff.toInt()
            } else {
                val noTypingUsers = emptyList<Any?>()
                mode = MessageModes.normal
                headerShape = (composer.consume(ThemeLocals.localShapes) as ThemeShapes).headerShape
                headerElevation = (composer.consume(ThemeLocals.localDimens) as ThemeDimens).headerElevation
                adjusted = flags and 0xf038ffff.toInt()
                val empty = Composers.empty
                composer.startReplaceableGroup(-371014388)
                var rememberedBack = composer.rememberedValue()
                if (rememberedBack === empty) {
                    rememberedBack = DefaultClickAction(15)
                    composer.updateRememberedValue(rememberedBack)
                }
                onBack = rememberedBack as Function0<Unit>
                var rememberedTitle = GroupOutlines.endAndRemember(composer, false, -371012852)
                if (rememberedTitle === empty) {
                    rememberedTitle = DefaultTitleClickAction(21)
                    composer.updateRememberedValue(rememberedTitle)
                }
                onTitle = rememberedTitle as Function1<Any?, Unit>
                var rememberedAvatar = GroupOutlines.endAndRemember(composer, false, -371011476)
                if (rememberedAvatar === empty) {
                    rememberedAvatar = DefaultClickAction(15)
                    composer.updateRememberedValue(rememberedAvatar)
                }
                onAvatar = rememberedAvatar as Function0<Unit>
                composer.end(false)
                users = noTypingUsers
            }
            composer.endDefaults()
            // (adjusted shr 12) and 0x380 moves color's slot from bits 19-21 down to bits 7-9, the
            // slot of the Surface's color argument; an unchanged color, 524288, becomes 128.
            SurfaceKt.Surface(
                androidx.compose.foundation.layout.c_2.f(modifier, 1.0f), headerShape, color, 0L, null, headerElevation,
                ComposableLambdas.rememberComposableLambda(
                    -849870215, composer, HeaderContent(leadingContent, centerContent, trailingContent, 4),
                ),
                composer, 0x180000 or ((adjusted shr 12) and 0x380), 24,
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = { nextComposer: RuntimeComposer, _: Int ->
                ChannelHeader(
                    channel, currentUser, connectionState, modifier, users, mode, color, headerShape, headerElevation, onBack,
                    onTitle, onAvatar, leadingContent, centerContent, trailingContent, nextComposer, changed or 1, changed1,
                )
            }
        }
    }

    /**
     * Draws a circular floating action button in a box and, for any nonzero unreadCount, a rounded
     * badge at the box's top end showing BadgeCount. unreadCount 0 shows only the button; 3 shows
     * the button and BadgeCount(3), and a negative count also shows the badge.
     */
    @JvmStatic
    fun BadgedFab(unreadCount: Int, onClick: Function0<Unit>, modifier: Modifier, composer: RuntimeComposer, changed: Int) {
        composer.startRestartGroup(-163435911)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(unreadCount)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
        }
        // Skips only when unreadCount, onClick and modifier all read unchanged and bit 0 is clear.
        if ((dirty and 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val spacing = 16f
            val boxModifier = androidx.compose.foundation.layout.c_2.x(
                androidx.compose.foundation.layout.a_2.m(modifier, spacing), null, 3,
            )
            composer.startReplaceableGroup(733328855)
            val boxPolicy = Boxes.rememberBoxMeasurePolicy(Alignments.topStart, false, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val constructor = NodeSetters.constructor
            val materializer = Layouts.modifierMaterializerOf(boxModifier)
            if (composer.applier !is NodeApplier) {
                RuntimeFunctions.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            RuntimeFunctions.set(composer, boxPolicy, NodeSetters.setMeasurePolicy)
            RuntimeFunctions.set(composer, localMap, NodeSetters.setCompositionLocalMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            GroupOutlines.materializeContent(0, materializer, SkippableUpdater(composer), composer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val emptyModifier = EmptyModifier.instance
            val fabModifier = androidx.compose.foundation.layout.c_2.p(
                androidx.compose.foundation.layout.a_2.q(emptyModifier, 0.0f, 12f, 0.0f, 0.0f, 13), 48f,
            )
            val circle = ShapeFactory.circle
            val colors = ThemeLocals.localColors
            val fabColor = (composer.consume(colors) as ThemeColors).fabBackground
            // (dirty shr 3) and 0xe moves onClick's slot from bits 4-6 into slot 0, where
            // FloatingActionButton takes onClick.
            SurfaceKt.FloatingActionButton(
                onClick, fabModifier, false, circle, fabColor, 0L, null, 4, null, FabContent.content, composer,
                ((dirty shr 3) and 0xe) or 0x30c00030, 356,
            )
            composer.startReplaceableGroup(663623382)
            // The badge sits in its own replace group, so it can appear and disappear as the count
            // moves to and from zero without shifting the remembered slots of later content.
            if (unreadCount != 0) {
                SurfaceKt.Surface(
                    boxScope.a(emptyModifier, Alignments.topEnd), ShapeFactory.rounded(spacing),
                    (composer.consume(colors) as ThemeColors).badgeBackground, 0L, null, 0.0f,
                    ComposableLambdas.rememberComposableLambda(1288008572, composer, BadgeCount(unreadCount, 4)),
                    composer, 1572864, 56,
                )
            }
            GroupOutlines.endGroups(composer, false, false, true, false)
            composer.end(false)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = { nextComposer: RuntimeComposer, _: Int ->
                BadgedFab(unreadCount, onClick, modifier, nextComposer, changed or 1)
            }
        }
    }

    /**
     * Shows a screen saying push notifications are off, with a back image whose click uses
     * navigator, an optional error line from state, and a Settings button that starts an activity
     * through a result launcher; the result goes to a PermissionResultHandler bound to viewModel.
     * Colors switch between the app's dark and light palette based on ThemeUtils.isDarkTheme.
     */
    @JvmStatic
    fun NotificationsDisabledScreen(
        viewModel: NotificationSettingsViewModel?,
        state: NotificationSettingsState,
        navigator: StackNavigator?,
        composer: RuntimeComposer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1143137739)
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changedInstance(viewModel)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(state)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.changed(navigator)) 256 else 128)
        }
        // Skips only when viewModel, state and navigator all read unchanged and the composer
        // allows skipping.
        if ((dirty and 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val contract = StartActivityForResult()
            composer.startReplaceGroup(104764576)
            // The result handler is rebuilt when viewModel's slot reads 4, so a handler bound to
            // an earlier view model is not kept.
            val invalid = (dirty and 0xe) == 4
            var rememberedHandler = composer.rememberedValue()
            if (invalid || rememberedHandler === Composers.empty) {
                rememberedHandler = PermissionResultHandler(20, viewModel)
                composer.updateRememberedValue(rememberedHandler)
            }
            val onResult = rememberedHandler as Function1<Any?, Unit>
            composer.end(false)
            // The launcher is registered during composition, before the Settings button builds its
            // OpenSettingsAction from it.
            val launcher = ActivityResults.rememberLauncherForActivityResult(contract, onResult, composer, 8)
            val darkTheme = ThemeUtils.isDarkTheme(composer)
            val emptyModifier = EmptyModifier.instance
            val fillModifier = androidx.compose.foundation.layout.c_2.d(emptyModifier, 1.0f)
            val background = if (darkTheme) AppColors.dark else AppColors.light
            val rectangle = ShapeDefaults.rectangle
            val screenModifier = SharedComposables.windowInsetsPadding(
                androidx.compose.foundation.a_2.b(fillModifier, background, rectangle),
                SharedComposables.systemBarsInsets(composer),
            )
            // Unlike the other composables here, this screen materializes each modifier up front
            // with ComposedModifiers.materialize, writes it through setModifier, and closes each
            // node with composer.end(true) rather than endGroups.
            val columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val columnModifier = ComposedModifiers.materialize(composer, screenModifier)
            val constructor = NodeSetters.constructor
            val validApplier = composer.applier is NodeApplier
            if (!validApplier) {
                RuntimeFunctions.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            RuntimeFunctions.set(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = NodeSetters.setCompositionLocalMap
            RuntimeFunctions.set(composer, localMap, setLocalMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            RuntimeFunctions.set(composer, columnModifier, setModifier)
            val headerWidth = androidx.compose.foundation.layout.c_2.f(emptyModifier, 1.0f)
            val horizontalPadding = 18f
            val smallPadding = 12f
            val headerModifier = androidx.compose.foundation.layout.c_2.h(
                androidx.compose.foundation.layout.a_2.q(headerWidth, horizontalPadding, 40f, 0.0f, smallPadding, 4), 48f,
            )
            val headerPolicy = Rows.rowMeasurePolicy(Arrangements.headerArrangement, Alignments.centerVertically, composer, 54)
            val headerKeyHash = composer.compoundKeyHash
            val headerLocalMap = composer.currentCompositionLocalMap()
            val headerNodeModifier = ComposedModifiers.materialize(composer, headerModifier)
            if (!validApplier) {
                RuntimeFunctions.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            RuntimeFunctions.set(composer, headerPolicy, setMeasurePolicy)
            RuntimeFunctions.set(composer, headerLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                NodeOutlines.updateCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            RuntimeFunctions.set(composer, headerNodeModifier, setModifier)
            val rowScope = RowScopeInstance.INSTANCE
            val backPainter = Painters.painterResource(R.drawable.ic_setting_screen_back_button, composer, 0)
            val tint = ColorFilters.blend(BlendModes.tintMode, if (darkTheme) AppColors.lightIcon else AppColors.dark)
            ImageComposables.Image(
                backPainter,
                "Back Button",
                androidx.compose.foundation.a_2.f(
                    androidx.compose.foundation.layout.c_2.p(emptyModifier, 100f), false, null,
                    BackClickAction(navigator, 23), 7,
                ),
                null, null, 0.0f, tint, composer, 56, 56,
            )
            val regularStyle = AppTextStyles.regular
            val colorScheme = ColorSchemes.localColorScheme
            val titleColor = (composer.consume(colorScheme) as ColorScheme).primaryText
            // The title and the trailing spacer each take weight 1 and split the width left after
            // the back image, and the title text is centered within its share.
            val titleModifier = rowScope.weight(emptyModifier, 1.0f, true)
            val center = Alignments.center
            Material3Text.Text(
                "Notifications", androidx.compose.foundation.layout.c_2.x(titleModifier, center, 2), titleColor, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, regularStyle, composer, 6, 0, 65528,
            )
            Spacers.Spacer(composer, rowScope.weight(emptyModifier, 1.0f, true))
            // Closes the header row node; the column node stays open until the second end(true)
            // after the Settings box.
            composer.end(true)
            val headlineStyle = AppTextStyles.headline
            val headlineColor = (composer.consume(colorScheme) as ColorScheme).primaryText
            val sectionSpacing = 24f
            Material3Text.Text(
                "Your push notifications are currently turned off",
                androidx.compose.foundation.layout.a_2.p(emptyModifier, horizontalPadding, sectionSpacing, horizontalPadding, 6f),
                headlineColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineStyle, composer, 6, 0,
                65528,
            )
            val hintColor = (composer.consume(colorScheme) as ColorScheme).secondaryText
            Material3Text.Text(
                "You can enable them in your settings.",
                androidx.compose.foundation.layout.a_2.p(emptyModifier, horizontalPadding, 0f, 25f, smallPadding),
                hintColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, regularStyle, composer, 6, 0, 65528,
            )
            Spacers.Spacer(composer, androidx.compose.foundation.layout.c_2.h(emptyModifier, sectionSpacing))
            composer.startReplaceGroup(-780761390)
            val error = state.errorMessage
            // The error line appears only for a non-null message with a non-whitespace character:
            // "  " shows nothing and "Failed" is shown. The replace group keeps later slots
            // aligned when it toggles.
            if (error != null && !error.isBlank()) {
                val errorColor = if (darkTheme) AppColors.errorOnDark else AppColors.errorOnLight
                val errorModifier = androidx.compose.foundation.layout.a_2.q(emptyModifier, 0.0f, 10f, 0.0f, 0.0f, 13)
                Utils.ErrorText(state.errorMessage, errorColor, errorModifier, composer, 384)
            }
            composer.end(false)
            val buttonArea = androidx.compose.foundation.layout.a_2.q(
                androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.f(emptyModifier, 1.0f), 54f),
                horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10,
            )
            val cornerRadius = 8f
            // The button area is clipped to an 8-radius rounded shape before its fill, then gets a
            // 1-wide outline border with the same radius and a click that runs OpenSettingsAction
            // with the launcher. The fill is the reverse of the screen background: light in dark
            // theme, dark otherwise.
            val buttonBackground = androidx.compose.foundation.a_2.b(
                UiFunctions.clip(buttonArea, ShapeFactory.rounded(cornerRadius)),
                if (darkTheme) AppColors.light else AppColors.dark,
                rectangle,
            )
            val buttonModifier = androidx.compose.foundation.a_2.f(
                Borders.border(buttonBackground, 1f, Colors.outline, ShapeFactory.rounded(cornerRadius)), false, null,
                OpenSettingsAction(launcher, 9), 7,
            )
            val buttonPolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false)
            val buttonKeyHash = composer.compoundKeyHash
            val buttonLocalMap = composer.currentCompositionLocalMap()
            val buttonNodeModifier = ComposedModifiers.materialize(composer, buttonModifier)
            if (!validApplier) {
                RuntimeFunctions.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            RuntimeFunctions.set(composer, buttonPolicy, setMeasurePolicy)
            RuntimeFunctions.set(composer, buttonLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != buttonKeyHash) {
                NodeOutlines.updateCompositeKeyHash(buttonKeyHash, composer, buttonKeyHash, setKeyHash)
            }
            RuntimeFunctions.set(composer, buttonNodeModifier, setModifier)
            Material3Text.Text(
                "Settings", androidx.compose.foundation.layout.b_2.a.a(emptyModifier, center),
                (composer.consume(colorScheme) as ColorScheme).buttonText, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, AppTextStyles.button, composer, 6, 0, 65528,
            )
            composer.end(true)
            composer.end(true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = { nextComposer: RuntimeComposer, _: Int ->
                NotificationsDisabledScreen(viewModel, state, navigator, nextComposer, changed or 1)
            }
        }
    }

    /**
     * Draws a column with a heading and an input field that receives question and
     * onQuestionChanged. The heading comes from the poll questions string resource on a fresh
     * defaults pass and from title otherwise.
     */
    @JvmStatic
    fun PollQuestionInput(
        modifier: Modifier,
        title: String?,
        question: String,
        onQuestionChanged: Function1<String, Unit>,
        composer: RuntimeComposer,
        changed: Int,
        defaults: Int,
    ) {
        composer.startRestartGroup(1361606690)
        // Bit 0 of defaults marks the modifier as omitted; its slot is then fixed at 6 and the
        // empty modifier is substituted in the defaults branch.
        val modifierDefault = defaults and 1
        var dirty: Int
        var inputModifier: Modifier
        if (modifierDefault != 0) {
            dirty = changed or 6
            inputModifier = modifier
        } else if ((changed and 6) == 0) {
            inputModifier = modifier
            dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            inputModifier = modifier
            dirty = changed
        }
        // title is never compared: its slot is fixed at 16, the unchanged value.
        if ((changed and 0x30) == 0) {
            dirty = dirty or 0x10
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(question)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onQuestionChanged)) 2048 else 1024)
        }
        val heading: String?
        if ((dirty and 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd()
            heading = title
        } else {
            composer.startDefaults()
            val emptyModifier = EmptyModifier.instance
            val adjusted: Int
            if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd()
                adjusted = dirty and 0x70.inv()
                heading = title
            } else {
                // On a fresh defaults pass the heading always comes from the string resource, so
                // the title argument is only used on skip and restart paths; adjusted clears
                // title's slot to match.
                inputModifier = if (modifierDefault != 0) emptyModifier else inputModifier
                heading = ComposeSupport.stringResource(R.string.stream_compose_poll_questions_title, composer)
                adjusted = dirty and 0x70.inv()
            }
            composer.endDefaults()
            val paddedModifier = androidx.compose.foundation.layout.a_2.m(inputModifier, 16f)
            composer.startReplaceableGroup(-483455358)
            val columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val constructor = NodeSetters.constructor
            val materializer = Layouts.modifierMaterializerOf(paddedModifier)
            if (composer.applier !is NodeApplier) {
                RuntimeFunctions.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            RuntimeFunctions.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
            RuntimeFunctions.set(composer, localMap, NodeSetters.setCompositionLocalMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            GroupOutlines.materializeContent(0, materializer, SkippableUpdater(composer), composer, 2058660585)
            val labelModifier = androidx.compose.foundation.layout.a_2.q(emptyModifier, 0.0f, 0.0f, 0.0f, 8f, 7)
            val labelColor = (composer.consume(ThemeLocals.localColors) as ThemeColors).textPrimary
            val labelStyle = (composer.consume(ThemeLocals.localTypography) as ThemeTypography).title
            MaterialText.Text(
                heading, labelModifier, labelColor, ThemeUtils.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, labelStyle, composer, 3120, 0, 65520,
            )
            // (adjusted shr 6) and 0x7e moves question's slot from bits 7-9 to bits 1-3 and
            // onQuestionChanged's slot from bits 10-12 to bits 4-6, their positions as the field's
            // first two arguments; an unchanged question, 128, becomes 2.
            UiFunctions.InputField(
                question, onQuestionChanged, null, null, false, 0, 0, null, null, null, PollDefaults.questionFieldDecoration,
                composer, (adjusted shr 6) and 0x7e, 6, 1020,
            )
            GroupOutlines.endGroups(composer, false, true, false, false)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = { nextComposer: RuntimeComposer, _: Int ->
                PollQuestionInput(inputModifier, heading, question, onQuestionChanged, nextComposer, changed or 1, defaults)
            }
        }
    }

    /**
     * Wraps one item of a reorderable lazy list: derives a dragging flag from key and state, picks
     * an item modifier for one of three cases, and passes it with the flag and content to
     * ReorderableItemImpl. It has no skip branch and runs its body on every call.
     */
    @JvmStatic
    fun androidx.compose.foundation.lazy.a_2.ReorderableItem(
        state: ReorderableListState,
        key: Any,
        modifier: Modifier?,
        enabled: Boolean,
        content: ComposableLambda,
        composer: RuntimeComposer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1458776504)
        val emptyModifier = EmptyModifier.instance
        val orientation = state.orientation()
        // derivedStateOf notifies readers only when the derived boolean flips, not on every state
        // change behind it.
        val isDragging = RuntimeFunctions.derivedStateOf(IsDraggingCalculation(key, 26, state))
        val dragging = isDragging.value as Boolean
        val empty = Composers.empty
        val itemModifier: Modifier
        // While dragging, the item is raised with zIndex 1 and gets a graphics layer from
        // DraggedItemLayer variant 0 or 1 depending on orientation.
        if (dragging) {
            composer.startReplaceableGroup(1747471498)
            val raised = ComposedModifiers.zIndex(emptyModifier, 1.0f)
            val layer: Modifier
            // Ordinals 0 and 1 each use their own nested group keys, so switching orientation
            // never reuses the other branch's remembered layer; any other ordinal throws
            // NoWhenBranchMatchedException.
            when (orientation.ordinal) {
                0 -> {
                    composer.startReplaceableGroup(1747471573)
                    composer.startReplaceableGroup(1747471587)
                    // The layer is rebuilt when the caller marked state's slot as changed,
                    // (changed and 0x30) == 32, or when the slot is unknown and the composer
                    // reports a change. A slot of 0 gives 0 xor 0x30 = 48, above 32, so the
                    // composer is asked; a slot of 16 gives 32, so it is not.
                    val invalid = (((changed and 0x70) xor 0x30) > 32 && composer.changed(state)) || (changed and 0x30) == 32
                    var rememberedLayer = composer.rememberedValue()
                    if (invalid || rememberedLayer === empty) {
                        rememberedLayer = DraggedItemLayer(state, 0)
                        composer.updateRememberedValue(rememberedLayer)
                    }
                    val block = rememberedLayer as Function1<Any?, Unit>
                    composer.end(false)
                    layer = androidx.compose.ui.graphics.a_2.a(emptyModifier, block)
                }
                1 -> {
                    composer.startReplaceableGroup(1747471721)
                    composer.startReplaceableGroup(1747471735)
                    val invalid = (((changed and 0x70) xor 0x30) > 32 && composer.changed(state)) || (changed and 0x30) == 32
                    var rememberedLayer = composer.rememberedValue()
                    if (invalid || rememberedLayer === empty) {
                        rememberedLayer = DraggedItemLayer(state, 1)
                        composer.updateRememberedValue(rememberedLayer)
                    }
                    val block = rememberedLayer as Function1<Any?, Unit>
                    composer.end(false)
                    layer = androidx.compose.ui.graphics.a_2.a(emptyModifier, block)
                }
                else -> {
                    composer.startReplaceableGroup(1747456312)
                    composer.end(false)
                    throw NoWhenBranchMatchedException()
                }
            }
            composer.end(false)
            itemModifier = raised.then(layer)
            composer.end(false)
        } else if (key != state.draggingKey.value) {
            composer.startReplaceableGroup(1747472333)
            composer.end(false)
            // Items that are not the dragged key get an item-placement animation element with a
            // spring built from 400 and an IntOffset packed from (1, 1), so their position changes
            // are animated.
            val offset = IntOffsets.pack(1, 1)
            val placementSpec = Springs.spring(400.0f, IntOffset(offset), 1)
            itemModifier = LazyLayoutAnimateItemElement(null, placementSpec, null)
        } else {
            // Reached when the key equals draggingKey but the derived flag reads false; the item
            // stays raised and uses layer variants 2 and 3, separate from the dragging variants 0
            // and 1.
            composer.startReplaceableGroup(1747471941)
            val raised = ComposedModifiers.zIndex(emptyModifier, 1.0f)
            val block: Function1<Any?, Unit>
            when (orientation.ordinal) {
                0 -> {
                    composer.startReplaceableGroup(1747472016)
                    composer.startReplaceableGroup(1747472030)
                    val invalid = (((changed and 0x70) xor 0x30) > 32 && composer.changed(state)) || (changed and 0x30) == 32
                    var rememberedLayer = composer.rememberedValue()
                    if (invalid || rememberedLayer === empty) {
                        rememberedLayer = DraggedItemLayer(state, 2)
                        composer.updateRememberedValue(rememberedLayer)
                    }
                    block = rememberedLayer as Function1<Any?, Unit>
                    composer.end(false)
                }
                1 -> {
                    composer.startReplaceableGroup(1747472178)
                    composer.startReplaceableGroup(1747472192)
                    val invalid = (((changed and 0x70) xor 0x30) > 32 && composer.changed(state)) || (changed and 0x30) == 32
                    var rememberedLayer = composer.rememberedValue()
                    if (invalid || rememberedLayer === empty) {
                        rememberedLayer = DraggedItemLayer(state, 3)
                        composer.updateRememberedValue(rememberedLayer)
                    }
                    block = rememberedLayer as Function1<Any?, Unit>
                    composer.end(false)
                }
                else -> {
                    composer.startReplaceableGroup(1747456312)
                    composer.end(false)
                    throw NoWhenBranchMatchedException()
                }
            }
            val layer = androidx.compose.ui.graphics.a_2.a(emptyModifier, block)
            composer.end(false)
            itemModifier = raised.then(layer)
            composer.end(false)
        }
        // The flag is read again after the groups close, and this second read is the one passed on
        // to ReorderableItemImpl.
        val draggingNow = isDragging.value as Boolean
        val shifted = changed shr 3
        // The child mask is built from changed shifted by 3, so state's slot moves from bits 4-6
        // into slot 0, bit 0x40 is added, and content's slot at bits 16-18 is kept in place
        // because content is the sixth argument both here and in ReorderableItemImpl.
        SharedComposables.ReorderableItemImpl(
            state, key, itemModifier, true, draggingNow, content, composer,
            (shifted and 0x1c00) or ((shifted and 0xe) or 0x40) or (changed and 0x70000),
        )
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = { nextComposer: RuntimeComposer, _: Int ->
                ReorderableItem(state, key, emptyModifier, true, content, nextComposer, changed or 1)
            }
        }
    }

    /**
     * Runs AnimatedNavigatorContent for navigator with a SlideTransitionSpec built from navigator,
     * orientation and animationSpec. It has no skip branch, so the spec is rebuilt on every pass;
     * on a fresh defaults pass the alignment and screen key become Alignments.topStart and
     * ScreenKeys.defaultKey.
     */
    @JvmStatic
    fun NavigatorTransition(
        navigator: StackNavigator,
        modifier: Modifier,
        orientation: SlideOrientation,
        animationSpec: FiniteAnimationSpec,
        contentAlignment: Alignment?,
        clip: Boolean,
        screenKey: Function1<Any?, Any?>?,
        content: Function4<Any?, Any?, RuntimeComposer, Int, Unit>,
        composer: RuntimeComposer,
        changed: Int,
    ) {
        composer.startRestartGroup(-312399946)
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(navigator)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        val dirty2 = (if ((changed and 0x380) == 0) dirty or (if (composer.changed(orientation)) 256 else 128) else dirty) or 0x6000
        var flags = (if ((changed and 0x70000) == 0) dirty2 or (if (composer.changed(clip)) 131072 else 65536) else dirty2) or 0x180000
        if ((0x1c00000 and changed) == 0) {
            flags = flags or (if (composer.changedInstance(content)) 8388608 else 4194304)
        }
        composer.startDefaults()
        val alignment: Alignment?
        val key: Function1<Any?, Any?>?
        if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd()
            alignment = contentAlignment
            key = screenKey
        } else {
            alignment = Alignments.topStart
            key = ScreenKeys.defaultKey
        }
        composer.endDefaults()
        val transition = SlideTransitionSpec(navigator, orientation, animationSpec, 16)
        val shifted = flags shr 3
        // Slots are shifted to the child's argument order: modifier moves from bits 4-6 to 7-9 via
        // shl 3 because the child takes the transition second, contentAlignment moves from bits
        // 13-15 to 10-12, and clip, screen key and content each move down one slot likewise.
        SharedComposables.AnimatedNavigatorContent(
            navigator, transition, modifier, alignment, clip, key, content, composer,
            (flags and 0xe) or 8 or ((flags shl 3) and 0x380) or (shifted and 0x1c00) or (0xe000 and shifted) or
                (0x70000 and shifted) or (shifted and 0x380000),
        )
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = { nextComposer: RuntimeComposer, _: Int ->
                NavigatorTransition(navigator, modifier, orientation, animationSpec, alignment, clip, key, content, nextComposer, changed or 1)
            }
        }
    }

    /**
     * Wrapper over NavigatorTransition with a null alignment, no clipping and a null screen key.
     * On a fresh defaults pass it uses the empty modifier, horizontal orientation, a spring spec
     * and, when content was omitted, SlideContents.defaultContent.
     */
    @JvmStatic
    fun SlideTransition(
        navigator: StackNavigator,
        modifier: Modifier,
        orientation: SlideOrientation,
        animationSpec: FiniteAnimationSpec,
        content: Function4<Any?, Any?, RuntimeComposer, Int, Unit>,
        composer: RuntimeComposer,
        changed: Int,
        defaults: Int,
    ) {
        composer.startRestartGroup(-1074102154)
        val dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(navigator)) 4 else 2)
        } else {
            dirty = changed
        }
        var flags = dirty or 0x5b0
        // Bit 0x10 of defaults marks content, the fifth parameter, as omitted; its slot is then
        // fixed and the default content is substituted in the defaults branch.
        val contentDefault = defaults and 0x10
        var slideContent: Function4<Any?, Any?, RuntimeComposer, Int, Unit>
        if (contentDefault != 0) {
            flags = dirty or 0x65b0
            slideContent = content
        } else if ((changed and 0xe000) == 0) {
            slideContent = content
            flags = flags or (if (composer.changedInstance(content)) 16384 else 8192)
        } else {
            slideContent = content
        }
        val slideModifier: Modifier
        val slideOrientation: SlideOrientation
        val spec: FiniteAnimationSpec
        // Only navigator and content are compared; modifier, orientation and animationSpec get
        // fixed slot values from 0x5b0, so a change to just those does not on its own prevent a
        // skip.
        if ((0xb6db and flags) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd()
            slideModifier = modifier
            slideOrientation = orientation
            spec = animationSpec
        } else {
            composer.startDefaults()
            val adjusted: Int
            if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd()
                adjusted = flags and 0x1c00.inv()
                slideModifier = modifier
                slideOrientation = orientation
                spec = animationSpec
            } else {
                // adjusted clears animationSpec's slot (0x1c00), since on this path the spec is
                // replaced by the spring.
                val emptyModifier = EmptyModifier.instance
                slideOrientation = SlideOrientation.Horizontal
                val offset = IntOffsets.pack(1, 1)
                val springSpec = Springs.spring(400.0f, IntOffset(offset), 1)
                adjusted = flags and 0x1c00.inv()
                if (contentDefault != 0) {
                    slideContent = SlideContents.defaultContent
                }
                spec = springSpec
                slideModifier = emptyModifier
            }
            composer.endDefaults()
            // (adjusted shl 9) and 0x1c00000 moves content's slot from bits 13-15 to bits 22-24,
            // its position as NavigatorTransition's eighth argument.
            NavigatorTransition(
                navigator, slideModifier, slideOrientation, spec, null, false, null, slideContent, composer,
                0x31008 or (adjusted and 0xe) or (adjusted and 0x70) or (adjusted and 0x380) or ((adjusted shl 9) and 0x1c00000),
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            val finalContent = slideContent
            scope.block = { nextComposer: RuntimeComposer, _: Int ->
                SlideTransition(navigator, slideModifier, slideOrientation, spec, finalContent, nextComposer, changed or 1, defaults)
            }
        }
    }

    // Waits until an event arrives in which every pointer has just gone down, then returns its first change
    @JvmStatic
    suspend fun awaitAllDown(scope: PointerScope): Any? {
        // Only events whose type shares a bit with 0x42 are inspected; any other event is passed
        // over and the next Main-pass event is awaited.
        var event = scope.awaitPointerEvent(PointerPass.Main)
        while (true) {
            val pointerEvent = event as PointerEvent
            if ((pointerEvent.type and 0x42) != 0) {
                val changes = pointerEvent.changes
                val size = changes.size
                var allDown = true
                for (i in 0 until size) {
                    val change = changes[i] as PointerChange
                    // One disqualified change rejects the whole event: a consumed change, a
                    // pointer already pressed before, or one not pressed now. A second finger
                    // landing while the first is still held fails because the first has
                    // previousPressed true.
                    if (change.isConsumed() || change.previousPressed || !change.pressed) {
                        allDown = false
                        break
                    }
                }
                if (allDown) {
                    return changes[0]
                }
            }
            event = scope.awaitPointerEvent(PointerPass.Main)
        }
    }

    /**
     * Returns the value typed as a nullable Boolean, which on the JVM is a boxed
     * java.lang.Boolean.
     */
    @JvmStatic
    fun boxBoolean(value: Boolean): Boolean? {
        return value
    }

    /**
     * Averages the positions of pointers pressed both now and before, using current positions when
     * useCurrent is true and previous ones otherwise. Pointers at (0, 0) and (10, 20) give (5,
     * 10); pointers that just went down or just lifted are left out, and with none left the result
     * is Offsets.unspecified instead of a division by zero.
     */
    @JvmStatic
    fun calculateCentroid(event: PointerEvent, useCurrent: Boolean): Long {
        val changes = event.changes
        val size = changes.size
        var centroid = 0L
        var count = 0
        for (i in 0 until size) {
            val change = changes[i] as PointerChange
            if (change.pressed && change.previousPressed) {
                centroid = Offsets.plus(centroid, if (useCurrent) change.position else change.previousPosition)
                count++
            }
        }
        val result: Long
        if (count == 0) {
            result = Offsets.unspecified
        } else {
            result = Offsets.div(centroid, count)
        }
        return result
    }

    /**
     * Mean distance from the centroid for the same pointers: (0, 0) and (10, 0) give centroid (5,
     * 0) and size (5 + 5) / 2 = 5. An unspecified centroid returns 0.
     */
    @JvmStatic
    fun calculateCentroidSize(event: PointerEvent, useCurrent: Boolean): Float {
        val centroid = calculateCentroid(event, useCurrent)
        val unspecified = Offsets.isEqual(centroid, Offsets.unspecified)
        var total = 0.0f
        if (unspecified) {
            return 0.0f
        }
        val changes = event.changes
        val size = changes.size
        var count = 0
        for (i in 0 until size) {
            val change = changes[i] as PointerChange
            if (change.pressed && change.previousPressed) {
                total = Offsets.getDistance(Offsets.minus(if (useCurrent) change.position else change.previousPosition, centroid)) + total
                count++
            }
        }
        // count is at least 1 here, because this loop selects the same pointers and positions as
        // calculateCentroid, which would have returned unspecified for none.
        return total / count
    }

    /**
     * Returns a state holding the flow's latest value, updated through a LaunchedEffect whose
     * producer is a CollectWithLifecycle given the lifecycle from localLifecycleOwner,
     * Lifecycle.State.STARTED, an empty context and the flow. Three values are remembered in a
     * fixed order (producer, state, effect), so the order of these remember steps must not change.
     */
    @JvmStatic
    fun collectAsStateWithLifecycle(flow: ReadOnlyStateFlow, composer: RuntimeComposer): MutableState {
        val keys = arrayOfNulls<Any>(4)
        val lifecycleOwner = composer.consume(LifecycleLocals.localLifecycleOwner) as LifecycleOwner
        val minActiveState = Lifecycle.State.STARTED
        val context = EmptyCoroutineContext
        val backingState = flow.state
        keys[0] = flow
        val initialValue = backingState.value
        val lifecycle = lifecycleOwner.lifecycle
        keys[1] = lifecycle
        keys[2] = minActiveState
        keys[3] = context
        // The producer is rebuilt when the lifecycle, minimum state, context or flow changes;
        // lifecycle, context and flow are compared by identity.
        val invalid = composer.changedInstance(lifecycle) or composer.changed(minActiveState) or
            composer.changedInstance(context) or composer.changedInstance(flow)
        var rememberedProducer = composer.rememberedValue()
        val empty = Composers.empty
        if (invalid || rememberedProducer === empty) {
            val collector = CollectWithLifecycle(lifecycle, minActiveState, context, flow, null)
            composer.updateRememberedValue(collector)
            rememberedProducer = collector
        }
        val producer = rememberedProducer as Function2<*, *, *>
        // The state is seeded once with the flow's value at first composition and not reseeded
        // when the flow changes; after that its value changes through the effect's writes.
        var rememberedState = composer.rememberedValue()
        if (rememberedState === empty) {
            rememberedState = RuntimeFunctions.mutableStateOf(initialValue, StatePolicies.structuralEquality)
            composer.updateRememberedValue(rememberedState)
        }
        val state = rememberedState as MutableState
        val effectKeys = keys.copyOf(4)
        val invalidEffect = composer.changedInstance(producer)
        var rememberedEffect = composer.rememberedValue()
        if (invalidEffect || rememberedEffect === empty) {
            rememberedEffect = ProduceStateEffect(producer, state, null)
            composer.updateRememberedValue(rememberedEffect)
        }
        // The effect is keyed by flow, lifecycle, STARTED and the context, so a change to any of
        // them cancels the running effect and starts a new one with the current producer.
        Effects.LaunchedEffect(effectKeys, rememberedEffect as Function2<*, *, *>, composer)
        return state
    }

    /**
     * Builds a filter for channels of type messaging whose members include the user's id, such as
     * members in ["u1"] for user u1; with no user null is returned, so callers must handle a null
     * filter.
     */
    @JvmStatic
    fun Filters.messagingChannelsFilter(user: User?): FilterObject? {
        return if (user == null) null
        else Filters.and(Filters.eq("type", "messaging"), Filters.`in`("members", listOf(user.id)))
    }

    /**
     * The steps run in this order: each screen in the stack is disposed first, then
     * NavigatorDisposer.disposeAll runs, and only then is the navigator state's event set to
     * StackEvent.Idle.
     */
    @JvmStatic
    fun disposeScreens(navigator: StackNavigator) {
        for (screen in navigator.items() as List<Screen>) {
            navigator.dispose(screen)
        }
        NavigatorDisposer.disposeAll(navigator)
        val navigatorState = navigator.stateHolder
        navigatorState.setEvent(StackEvent.Idle)
    }

    @JvmStatic
    fun enumEntries(entries: Array<Enum<*>>): EnumEntryList {
        return EnumEntryList(entries)
    }

    /**
     * Lists running processes that share this app's uid, each with its name, pid, importance and
     * whether its name equals the application's default process name. An empty list comes back
     * when the activity service is not an ActivityManager, when runningAppProcesses is null, or
     * when no entry has the same uid.
     */
    @JvmStatic
    fun getAppProcessDetails(context: Context): ArrayList<ProcessDetails> {
        val uid = context.applicationInfo.uid
        val processName = context.applicationInfo.processName
        val systemService = context.getSystemService("activity")
        val isActivityManager = systemService is ActivityManager
        var list: List<ActivityManager.RunningAppProcessInfo?>? = null
        val manager: ActivityManager?
        if (isActivityManager) {
            manager = systemService as ActivityManager
        } else {
            manager = null
        }
        if (manager != null) {
            list = manager.runningAppProcesses
        }
        // Null entries in the running process list are dropped before the uid filter.
        val nonNull = (list ?: emptyList()).filterNotNull()
        val sameUid = ArrayList<ActivityManager.RunningAppProcessInfo>()
        for (info in nonNull) {
            if (info.uid == uid) {
                sameUid.add(info)
            }
        }
        val result = ArrayList<ProcessDetails>(sameUid.size)
        for (info in sameUid) {
            val infoProcessName = info.processName
            val pid = info.pid
            val importance = info.importance
            // With a default process named "main", an entry named "main" is marked true and a
            // secondary process such as "main:worker" is marked false.
            val isDefaultProcess = info.processName == processName
            result.add(ProcessDetails(infoProcessName, pid, importance, isDefaultProcess))
        }
        return result
    }

    /**
     * Builds a class identifier from the qualified name at index, marked local when
     * isLocalClassName says so; both lookups use the same index.
     */
    @JvmStatic
    fun NameLookup.getClassIdentifier(index: Int): ClassIdentifier {
        val qualifiedName = getQualifiedClassName(index)
        val isLocal = isLocalClassName(index)
        return ClassIdentifiers.fromString(qualifiedName, isLocal)
    }

    /**
     * Bit 0 of mask marks kindFilter as omitted and substitutes DescriptorKindFilter.ALL, and
     * names are never filtered. With the bit clear the caller's kindFilter is used, and a null one
     * throws NullPointerException at filter!!.
     */
    @JvmStatic
    fun getContributedDescriptorsDefault(scope: ResolutionScope, kindFilter: DescriptorKindFilter?, mask: Int): Collection<*> {
        val filter = if ((mask and 1) != 0) DescriptorKindFilter.ALL else kindFilter
        return scope.getContributedDescriptors(filter!!, MemberScope.ALL_NAME_FILTER)
    }

    /**
     * Maps a classifier to its erased class: a KClass is returned unchanged, a type parameter
     * erases through a chosen upper bound or to Any when it has no bounds, and any other
     * classifier, including null, throws KotlinReflectionInternalError.
     */
    @JvmStatic
    fun classifierErasure(classifier: KClassifier?): KClass<*> {
        if (classifier !is KClass<*>) {
            if (classifier !is KTypeParameter) {
                throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $classifier")
            }
            val upperBounds = classifier.upperBounds
            // Prefer a bound that is a real class rather than an interface or annotation
            val representative = upperBounds.firstOrNull {
                val descriptor = (it as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                descriptor != null && descriptor.kind != ClassKind.INTERFACE && descriptor.kind != ClassKind.ANNOTATION_CLASS
            } ?: upperBounds.firstOrNull()
            // For T with bounds Comparable<T> and Number, Number is chosen because Comparable is
            // an interface, giving Number::class; with Comparable<T> alone the first bound is used
            // and the result is Comparable::class. A bound that is itself a type parameter
            // recurses through typeErasure.
            return if (representative != null) representative.typeErasure() else Any::class
        }
        return classifier
    }

    /**
     * A type whose classifier is null throws KotlinReflectionInternalError instead of returning a
     * class.
     */
    @JvmStatic
    fun KType.typeErasure(): KClass<*> {
        return classifier?.let { classifierErasure(it) }
            ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }

    /**
     * Wraps the string stored at index as a SimpleName; the lookup table decides what each index
     * holds.
     */
    @JvmStatic
    fun NameLookup.getSimpleName(index: Int): SimpleName {
        return SimpleName.of(getString(index))
    }
}
