/*
 * Implements many small two-argument callbacks in one class: the `kind` number picks which branch
 * of `invoke` runs, and `captured` and `extra` carry whatever that branch needs. Most kinds are
 * composable bodies that take a composer and a flags integer. They either skip their group or call
 * `captured` or `extra` with content built from the other field. Kinds 1 and 3 are measure
 * callbacks that receive a slot measure scope and packed constraints. Kind 1 builds a kind 0
 * instance for its subcomposed content. Kinds 6, 12, 21 and the fallback update float state or
 * pointer tracking.
 */
package app.dispatch

import android.content.Context
import android.os.Build
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import app.channels.ChannelResults
import app.common.ComposeUtils
import app.compose.ComposableLambda
import app.compose.ComposableLambdas
import app.foundation.SemanticsLambdas
import app.geometry.OffsetBoxValue
import app.gesture.ChangeHandler
import app.gesture.DragNode
import app.gesture.Transform
import app.helpers.LayoutSupport
import app.host.ComposeHost
import app.input.PointerInput
import app.layout.FlagHolder
import app.layout.LayoutMaterializers
import app.layout.LayoutResult
import app.layout.SlotMeasurePolicy
import app.layout.SlotMeasureScope
import app.lazylayout.HolderState
import app.lazylayout.ItemOptions
import app.lazylayout.ItemState
import app.lazylayout.SelectionLayouts
import app.lazylayout.SelectionMeasureScope
import app.lazylayout.SelectionState
import app.compose.ComposeContentLambda
import app.material.ContentHolder
import app.material.MaterialLocals
import app.material.MaterialSizes
import app.material.ProviderValues
import app.material.ScopeRef
import app.material.ScrollHolder
import app.node.ComposeUiNodeCompanion
import app.runtime.ComposeHolder
import app.runtime.ComposeNodeFactory
import app.runtime.ComposeRuntime
import app.runtime.ComposerDefaults
import app.runtime.ComposerMarkers
import app.runtime.Effects
import app.runtime.MutableObservedState
import app.runtime.NodeComposer
import app.runtime.NodeUpdater
import app.runtime.ObservedState
import app.runtime.ProvidedLocal
import app.semantics.SemanticsExtensions
import app.semantics.SemanticsSetter
import app.support.ComposeSupport
import app.tracking.MotionTracker
import app.ui.Alignments
import app.ui.ModifierMaterializer
import app.ui.ViewModifier
import app.ui.ViewModifiers
import app.unit.OffsetBox
import app.util.ComposeExtensions
import app.viewmodel.StoreOwnerLocals
import app.widgets.DialogConstants
import app.widgets.DialogLambdas
import app.widgets.DialogSizes
import app.widgets.LocaleEffect
import app.widgets.LocaleHolder
import app.widgets.LocaleOptions
import app.widgets.LocaleSpacing
import app.widgets.PaddingHolder
import app.widgets.TextHolder
import app.theme.TextStyles
import app.window.PopupCallback
import app.window.PopupDefaults
import app.window.PositionState
import app.window.ScopeHandler
import app.window.SetShowHealthContinuation
import com.welnetix.R
import java.util.Arrays
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * One instance per callback site. The class has arity 2 and overrides `invoke`, so it can be
 * passed wherever a `Function2` is expected. The types that `captured` and `extra` must hold are
 * fixed by `kind`. A mismatch shows up as a `ClassCastException` on the first call, not at
 * construction.
 */
class ComposeLambda(@JvmField val captured: Any?, @JvmField val kind: Int, @JvmField val extra: Any?) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Takes its arguments in a different order and stores `content` as `captured`. Kind 1 relies
     * on this, because its kind 0 instance must hold the content lambda in `captured` and the
     * scope in `extra`.
     */
    constructor(extra: Any?, content: ComposableLambda, kind: Int) : this(content, kind, extra)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // No range check is made on `kind`. Any value outside 0 through 21 falls through to the
        // float-transform branch at the end.
        return when (kind) {
            0 -> {
                val composer = p1 as NodeComposer
                // The low two bits of the flags argument equal 2 only in the case this branch
                // tests. If the composer also reports skipping, the group is skipped and nothing
                // below runs. Otherwise the body is always executed. The same test opens almost
                // every composable kind below.
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Runs the content with the `ConstrainedScope` that kind 1 stored in `extra`,
                    // passing 0 as the flags argument.
                    ComposerMarkers.traceMarker
                    (captured as (ConstrainedScope, NodeComposer, Int) -> Unit).invoke(extra as ConstrainedScope, composer, 0)
                }
                Unit
            }
            1 -> {
                val subcompose = p1 as SlotMeasureScope
                // Unwraps the packed constraints value so it can be stored in the scope and passed
                // to the policy unchanged.
                val constraints = (p2 as OffsetBox).value
                val scope = ConstrainedScope(subcompose, constraints, null)
                // Wraps the content as a kind 0 instance, so the content later runs against this
                // scope with the current constraints.
                val composable = ComposeLambda(captured as ComposableLambda, 0, scope)
                // Uses `Unit` as the slot id, so every measure pass subcomposes into the same
                // single slot. The returned measurables are handed straight to the policy in
                // `extra`.
                val measurables = subcompose.subcompose(Unit, ComposableLambda(-1945019079, true, composable))
                (extra as SlotMeasurePolicy).measure(subcompose, measurables, constraints)
            }
            2 -> {
                val composer = p1 as NodeComposer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposerMarkers.traceMarker
                    // Resolves the current item options by invoking the state's `source` on every
                    // composition, so the options are never cached here.
                    val s = captured as SelectionState
                    val options = s.source.invoke() as ItemOptions
                    val item = extra as ItemState
                    var index = item.index
                    val itemCount = options.itemCount()
                    val currentKey = item.key
                    // For example, if the stored index is 5 but only 3 items remain, the first
                    // test is enough to trigger the lookup. If the index is in range but the key
                    // at it differs, the lookup also runs.
                    if (index >= itemCount || !options.getKey(index).equals(currentKey)) {
                        // the cached index is stale, look the key up again
                        index = options.getIndex(currentKey)
                        // A lookup result of -1 leaves the stored index untouched, so a later pass
                        // can still try the old position.
                        if (index != -1) {
                            item.index = index
                        }
                    }
                    val found = index != -1
                    // Records whether the key was found before entering the replace group. Content
                    // is emitted only when it was found. Otherwise the current group is skipped,
                    // using the changed result for `found`.
                    composer.recordInvalidation(found)
                    val changed = composer.changed(found)
                    composer.startReplaceGroup(-869707859)
                    if (found) {
                        composer.startReplaceGroup(-2120139493)
                        SelectionLayouts.SelectionContent(options, s.content, index, item.key, composer, 0)
                        composer.end(false)
                    } else {
                        composer.skipCurrentGroup(changed)
                    }
                    composer.end(false)
                    composer.endToMarker()
                    // Rebuilds the indexed callback only when the item instance changed or nothing
                    // is remembered yet. Recompositions with the same item reuse the remembered
                    // one.
                    val itemChanged = composer.changedInstance(item)
                    var callback = composer.rememberedValue()
                    if (itemChanged || callback === ComposerDefaults.empty) {
                        callback = IndexedCallback(item, 7)
                        composer.updateRememberedValue(callback)
                    }
                    // Keyed on the item key read before any lookup, together with the remembered
                    // callback.
                    Effects.SelectionEffect(currentKey, callback as (Any?) -> Unit, composer)
                }
                Unit
            }
            3 -> {
                val subcompose2 = p1 as SlotMeasureScope
                val constraints2 = (p2 as OffsetBox).value
                // Gives the policy in `extra` a selection-aware measure scope over the same
                // subcompose scope. The constraints are rewrapped in a fresh `OffsetBox`.
                val measure = SelectionMeasureScope(captured as SelectionState, subcompose2)
                val box = OffsetBox(constraints2)
                (extra as (SelectionMeasureScope, OffsetBox) -> LayoutResult).invoke(measure, box)
            }
            4 -> {
                val composer = p1 as NodeComposer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposerMarkers.traceMarker
                    // Obtains the state holder from the composition and stores it into the
                    // holder's `stateHolder` before the captured content runs. The content
                    // therefore always sees the value from this pass.
                    val resolved = ComposeExtensions.rememberStateHolder(composer)
                    val holder = extra as HolderState
                    holder.stateHolder.value = resolved
                    (captured as (HolderState, NodeComposer, Int) -> Unit).invoke(holder, composer, 0)
                }
                Unit
            }
            5 -> {
                val composer = p1 as NodeComposer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposerMarkers.traceMarker
                    // Reads the flag state inside composition. A failed cast to `Boolean` throws.
                    // When the flag is false, the content in `extra` is not called and its group
                    // is skipped.
                    val flag = (captured as FlagHolder).flag.value as Boolean
                    val visible = flag
                    composer.recordInvalidation(flag)
                    val changed = composer.changed(visible)
                    composer.startReplaceGroup(-869707859)
                    if (visible) {
                        (extra as (NodeComposer, Int) -> Unit).invoke(composer, 0)
                    } else {
                        composer.skipCurrentGroup(changed)
                    }
                    composer.end(false)
                    composer.endToMarker()
                }
                Unit
            }
            6 -> {
                // Writes both offsets into the scroll holder's state. Only the x value is copied
                // into the shared float ref in `extra`, and y is not kept there.
                val offsetX = (p1 as Number).toFloat()
                val offsetY = (p2 as Number).toFloat()
                val target = (captured as ScrollHolder).state
                target.offsetX.setFloatValue(offsetX)
                target.offsetY.setFloatValue(offsetY)
                (extra as Ref.FloatRef).element = offsetX
                Unit
            }
            7 -> {
                val composer = p1 as NodeComposer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposerMarkers.traceMarker
                    // Fills width to the full fraction, applies the insets from `extra`, sets the
                    // minimum height from `MaterialSizes`, then adds non-merging semantics.
                    val modifier = SemanticsExtensions.semantics(
                        androidx.compose.foundation.layout.c_2.b(
                            InsetsModifiers.insetsPadding(
                                androidx.compose.foundation.layout.c_2.f(ViewModifiers.empty, 1.0f),
                                extra as Insets
                            ),
                            0.0f, MaterialSizes.minHeight, 1
                        ),
                        false, SemanticsLambdas.properties
                    )
                    val spacing = Spacings.standard
                    // The row measure policy uses the standard spacing and the row alignment.
                    val measurePolicy = RowPolicies.rowMeasurePolicy(spacing, Alignments.rowAlignment, composer, 6)
                    val keyHash = ComposeRuntime.currentCompositeKeyHash(composer)
                    val environment = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materializeModifier(composer, modifier)
                    val nodeConstructor = ComposeUiNodeCompanion.Constructor
                    // Node emission below requires the composer's applier to be a
                    // `ComposeNodeFactory`. Otherwise `invalidApplier` is called before the node
                    // is started.
                    if (composer.applier !is ComposeNodeFactory) {
                        ComposeRuntime.invalidApplier()
                    }
                    composer.startNode()
                    // A new layout node is created only while inserting. On recomposition the
                    // existing node is reused, and the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    // Sets the measure policy and the composition locals first. The key hash is
                    // written only when inserting or when the remembered value differs. The
                    // modifier is set last.
                    ComposeRuntime.setValue(composer, measurePolicy, ComposeUiNodeCompanion.SetMeasurePolicy)
                    ComposeRuntime.setValue(composer, environment, ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeRuntime.setValue(composer, materialized, ComposeUiNodeCompanion.SetModifier)
                    val scope = RowContentScope.INSTANCE
                    (captured as (RowContentScope, NodeComposer, Int) -> Unit).invoke(scope, composer, 6)
                    composer.end(true)
                }
                Unit
            }
            8 -> {
                val composer = p1 as NodeComposer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposerMarkers.traceMarker
                    // Converts the observed value to a `Float` during composition before passing
                    // it on. A non-`Number` value throws.
                    val value = ((extra as ObservedState).value as Number).toFloat()
                    (captured as (Float, NodeComposer, Int) -> Unit).invoke(value, composer, 0)
                }
                Unit
            }
            9 -> {
                val composer = p1 as NodeComposer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposerMarkers.traceMarker
                    // Passes the holder's current item to the captured content. It may be `null`,
                    // because the parameter is typed `Any?`.
                    val item = (extra as ContentHolder).item
                    (captured as (Any?, NodeComposer, Int) -> Unit).invoke(item, composer, 0)
                }
                Unit
            }
            10 -> {
                val composer = p1 as NodeComposer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposerMarkers.traceMarker
                    // Provides the `ProviderValues` from `captured` to
                    // `MaterialLocals.contentLocal` for the duration of the content in `extra`.
                    ComposeRuntime.CompositionLocalProvider(
                        MaterialLocals.contentLocal.provides(captured as ProviderValues),
                        extra as (NodeComposer, Int) -> Unit,
                        composer,
                        8
                    )
                }
                Unit
            }
            11 -> {
                val composer = p1 as NodeComposer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposerMarkers.traceMarker
                    // `extra` is declared nullable, but this branch requires it. A `null` scope
                    // throws at the `!!` before the content is called.
                    val scope = (extra as ScopeRef?)!!
                    (captured as (ScopeRef, NodeComposer, Int) -> Unit).invoke(scope, composer, 0)
                }
                Unit
            }
            12 -> {
                // Same update as kind 6, applied to a `PaddingHolder` state. Both offsets go into
                // that state, and only x goes into the float ref.
                val j = (p1 as Number).toFloat()
                val k = (p2 as Number).toFloat()
                val target = (captured as PaddingHolder).state
                target.offsetX.setFloatValue(j)
                target.offsetY.setFloatValue(k)
                (extra as Ref.FloatRef).element = j
                Unit
            }
            13 -> {
                val composer = p1 as NodeComposer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposerMarkers.traceMarker
                    DialogConstants.token
                    // Loads the dialog content description from resources through the composer.
                    val contentDescription = ComposeUtils.getString(R.string.m3c_dialog, composer)
                    val minWidth = DialogSizes.minWidth
                    val maxWidth = DialogSizes.maxWidth
                    // Sizes the captured modifier with the dialog minimum and maximum widths.
                    val sized = androidx.compose.foundation.layout.c_2.s(captured as ViewModifier, minWidth, 0.0f, maxWidth, 10)
                    composer.startReplaceableGroup(-874813489)
                    val descriptionChanged = composer.changedObject(contentDescription)
                    var properties = composer.rememberedValue()
                    // The semantics setter is rebuilt only when the description string changes or
                    // nothing is remembered yet.
                    if (descriptionChanged || properties === ComposerDefaults.empty) {
                        properties = SemanticsSetter(contentDescription, 2)
                        composer.updateRememberedValue(properties)
                    }
                    val semanticsBlock = properties as (Any?) -> Unit
                    composer.end(false)
                    // The size constraints come before the description semantics in the modifier
                    // chain.
                    val modifier = sized.then(SemanticsExtensions.semantics(ViewModifiers.empty, false, semanticsBlock))
                    composer.startReplaceableGroup(733328855)
                    // Opens a replaceable group, builds a top-start box policy, then opens a
                    // second group before emitting the box node. These two groups are the
                    // enclosing groups closed at the end.
                    val measurePolicy = BoxPolicies.rememberBoxPolicy(Alignments.topStart, true, composer, 48)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val environment = composer.currentCompositionLocalMap()
                    val nodeConstructor = ComposeUiNodeCompanion.Constructor
                    val materializer = LayoutMaterializers.materializerOf(modifier)
                    if (composer.applier !is ComposeNodeFactory) {
                        ComposeRuntime.invalidApplier()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setValue(composer, measurePolicy, ComposeUiNodeCompanion.SetMeasurePolicy)
                    ComposeRuntime.setValue(composer, environment, ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    // Applies the modifier materializer inside its own content group before the
                    // content in `extra` runs. That group is the first one closed after the
                    // content.
                    LayoutSupport.applyMaterializer(0, materializer, NodeUpdater(composer), composer, 2058660585)
                    (extra as (NodeComposer, Int) -> Unit).invoke(composer, 0)
                    // close the content group, the node and the two enclosing groups
                    composer.end(false)
                    composer.end(true)
                    composer.end(false)
                    composer.end(false)
                }
                Unit
            }
            14 -> {
                val composer = p1 as NodeComposer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposerMarkers.traceMarker
                    val effect = LocaleEffect.INSTANCE
                    val holder = captured as LocaleHolder
                    // Reads the holder's selection and mode, then passes them, the options in
                    // `extra` and a spaced modifier to the locale effect.
                    val selection = holder.selection()
                    val mode = holder.mode()
                    val modifier = androidx.compose.foundation.layout.a_2.l(ViewModifiers.empty, LocaleSpacing.content)
                    effect.invoke(selection, mode, extra as LocaleOptions, modifier, composer, 27648)
                }
                Unit
            }
            15 -> {
                val composer = p1 as NodeComposer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposerMarkers.traceMarker
                    // Wraps the content in `extra` with the text style held by the `TextHolder`.
                    TextStyles.provide((captured as TextHolder).style, extra as (NodeComposer, Int) -> Unit, composer, 0)
                }
                Unit
            }
            16 -> {
                val composer = p1 as NodeComposer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposerMarkers.traceMarker
                    // Adds dialog semantics and the insets from `captured`. On API 33 and above, a
                    // platform modifier is chained after them. Below 33, nothing is added.
                    val modifier = InsetsModifiers.insetsPadding(
                        SemanticsExtensions.semantics(ViewModifiers.empty, false, DialogLambdas.dialogSemantics),
                        captured as Insets
                    ).then(if (Build.VERSION.SDK_INT >= 33) PlatformModifiers.api33(ViewModifiers.empty) else ViewModifiers.empty)
                    // Follows the same group and node sequence as kind 13. The box policy here
                    // passes `false` where kind 13 passes `true`.
                    composer.startReplaceableGroup(733328855)
                    val measurePolicy = BoxPolicies.rememberBoxPolicy(Alignments.topStart, false, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val environment = composer.currentCompositionLocalMap()
                    val nodeConstructor = ComposeUiNodeCompanion.Constructor
                    val materializer = LayoutMaterializers.materializerOf(modifier)
                    if (composer.applier !is ComposeNodeFactory) {
                        ComposeRuntime.invalidApplier()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setValue(composer, measurePolicy, ComposeUiNodeCompanion.SetMeasurePolicy)
                    ComposeRuntime.setValue(composer, environment, ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    LayoutSupport.applyMaterializer(0, materializer, NodeUpdater(composer), composer, 2058660585)
                    ((extra as ObservedState).value as (NodeComposer, Int) -> Unit).invoke(composer, 0)
                    composer.end(false)
                    composer.end(true)
                    composer.end(false)
                    composer.end(false)
                }
                Unit
            }
            17 -> {
                val composer = p1 as NodeComposer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Hands the list in `extra` to the captured content unchanged.
                    ComposerMarkers.traceMarker
                    (captured as (List<*>, NodeComposer, Int) -> Unit).invoke(extra as List<*>, composer, 0)
                }
                Unit
            }
            18 -> {
                val composer = p1 as NodeComposer
                // Unlike the other kinds, this branch masks the flags with `0xb` before comparing
                // with 2.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposerMarkers.traceMarker
                    val host = captured as ComposeHost
                    // Host content is composed before the host records its context and lifecycle
                    // owner.
                    ComposeHost.content(host, composer, 8)
                    composer.startReplaceableGroup(-1197173186)
                    val contextRef = host.contextRef
                    // Uses the application context, not the context read from `LocalContext`
                    // directly.
                    val applicationContext = (composer.consume(LocalContext) as Context).applicationContext
                    // only the first value is kept
                    while (!contextRef.compareAndSet(null, applicationContext) && contextRef.get() == null) {
                    }
                    val extraRef = host.extraRef
                    val lifecycleOwner = composer.consume(LocalLifecycleOwner)
                    // The loop stops once the compare-and-set succeeds or another thread has
                    // already stored a value. An existing lifecycle owner is therefore never
                    // replaced.
                    while (!extraRef.compareAndSet(null, lifecycleOwner) && extraRef.get() == null) {
                    }
                    composer.startReplaceableGroup(1157296644)
                    // The provider list is rebuilt only when the host object changes. It installs
                    // the same host as lifecycle owner, view-model store owner and saved-state
                    // registry owner.
                    val hostChanged = composer.changedObject(host)
                    var providers = composer.rememberedValue()
                    if (hostChanged || providers === ComposerDefaults.empty) {
                        providers = listOf(
                            LocalLifecycleOwner.provides(host),
                            StoreOwnerLocals.local.provides(host),
                            LocalSavedStateRegistryOwner.provides(host)
                        )
                        composer.updateRememberedValue(providers)
                    }
                    composer.end(false)
                    val list = providers as List<ProvidedLocal>
                    ComposerMarkers.traceMarker
                    composer.end(false)
                    // Copies the list into an array so it can be passed as the varargs of
                    // `CompositionLocalProviders`. The content lambda for `extra` is remembered
                    // there.
                    val values = list.toTypedArray()
                    ComposeRuntime.CompositionLocalProviders(
                        Arrays.copyOf(values, values.size),
                        ComposableLambdas.rememberFor(149857323, composer, ComposeContentLambda(17, extra as ComposableLambda)),
                        composer,
                        56
                    )
                }
                Unit
            }
            19 -> {
                val composer = p1 as NodeComposer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Calls the holder's content with `extra` as its argument.
                    ComposerMarkers.traceMarker
                    (captured as ComposeHolder).content.invoke(extra, composer, 0)
                }
                Unit
            }
            20 -> {
                val composer = p1 as NodeComposer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposerMarkers.traceMarker
                    // Builds popup semantics, then a remembered position callback. That callback
                    // is rebuilt only when the `PositionState` instance changes.
                    val modifier = SemanticsExtensions.semantics(ViewModifiers.empty, false, PopupDefaults.semanticsProperties)
                    val positionHandler = captured as PositionState
                    val changed = composer.changedInstance(positionHandler)
                    var callback = composer.rememberedValue()
                    if (changed || callback === ComposerDefaults.empty) {
                        callback = PopupCallback(positionHandler, 1)
                        composer.updateRememberedValue(callback)
                    }
                    // The popup draws fully transparent until `canCalculatePosition` is true, and
                    // at full alpha after that.
                    val positioned = ComposeExtensions.withAlpha(
                        androidx.compose.ui.layout.a_2.e(modifier, callback as (Any?) -> Unit),
                        if (positionHandler.canCalculatePosition) 1.0f else 0.0f
                    )
                    // Remembers the popup body, built from the mutable state in `extra`.
                    val content = ComposableLambdas.rememberComposable(606497925, composer, ScopeHandler(extra as MutableObservedState, 2))
                    val keyHash = composer.compoundKeyHash
                    val environment = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materializeModifier(composer, positioned)
                    val nodeConstructor = ComposeUiNodeCompanion.Constructor
                    if (composer.applier !is ComposeNodeFactory) {
                        ComposeRuntime.invalidApplier()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNodeCompanion.SetMeasurePolicy
                    // A fixed measure-policy instance is set here, not one computed per pass. The
                    // remaining setters follow the same order as in the other node-emitting kinds.
                    ComposeRuntime.setValue(composer, SetShowHealthContinuation.INSTANCE, setMeasurePolicy)
                    ComposeRuntime.setValue(composer, environment, ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeRuntime.setValue(composer, materialized, ComposeUiNodeCompanion.SetModifier)
                    // The remembered content runs inside the node, and `end(true)` closes it.
                    content.invoke(composer, 6)
                    composer.end(true)
                }
                Unit
            }
            21 -> {
                val input = p1 as PointerInput
                val position = (p2 as OffsetBoxValue).value
                // Adds the pointer input to the motion tracker before any event is sent.
                ComposeUtils.addPointerPosition(captured as MotionTracker, input)
                val events = (extra as DragNode).events
                // When the drag node has no event channel, the tracker is still updated but no
                // change is sent. Otherwise a change carrying only the position is offered.
                if (events != null) {
                    events.offer(ChangeHandler(position, null))
                    ChannelResults.companion
                }
                Unit
            }
            else -> {
                // The second argument is converted but not used by this branch.
                val value = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val current = captured as Ref.FloatRef
                val previous = current.element
                // Transforms the change since the last stored value and adds it back. For example,
                // with a stored 10 and an incoming 14, `transform` receives 4, and 10 plus its
                // result becomes the new stored value.
                current.element = (extra as Transform).transform(value - previous) + previous
                Unit
            }
        }
    }
}
