/*
 * Supplies the composable bodies for several screens through one two-argument function object.
 * invoke receives the composer and change flags, and the caseIndex fixed at construction picks the
 * body, casting firstArg and secondArg to whatever that body needs. The bodies are an
 * account-missing column with retry and create buttons, password visibility toggles for three
 * state types, a forwarding slot, a button, a popup, a two-slot column, tabs, message content and
 * a discard-confirmation dialog. Every body first checks whether it may skip, and several remember
 * click lambdas so they are rebuilt only when captured inputs change.
 */
package app.login

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import app.account.PasswordFieldState
import app.action.ActionCallback
import app.auth.flow.IntentAdapter
import app.auth.flow.IntentHandlerLambda
import app.chat.compose.ComposableCacheL
import app.chat.content.ComposerActionLambda
import app.chat.ui2.ActionDispatcher
import app.content.StateContentLambda
import app.dispatch.ArrangementHorizontal
import app.filter.FilterLambda
import app.sync2.TabNavigatorHolder
import app.messagelist.MessageListKt
import app.messages.MessageListItemMessage
import app.popup.Popups
import app.register.RegisterFormState
import app.tabs.ContentLambda
import app.tabs.TabsUiState
import app.tabs.TabsViewModel
import buttons.MaterialButtons
import com.welnetix.R
import composablelambda.ComposableLambdas
import composeui.Alignments
import composeui.ComposedModifiers
import composeui.ModifierCompanion
import corners.RoundedCornerShapes
import app.theme.Palette
import app.theme.TextStyles
import dimens.DimensConstants
import ext.ClipExtensions
import graphics.ColorCompanion
import graphics.Shapes
import groups.GroupHelpers
import iconbuttons.IconButtons
import keyhash.KeyHashUpdater
import app.dispatch.Arrangement
import layout.BoxMeasurePolicies
import layout.ColumnMeasurePolicies
import layout.ColumnScopeInstance
import layout.RowMeasurePolicies
import layout.Spacers
import material.MaterialTextKt
import material3.Material3TextKt
import material3.MaterialState
import material3.MaterialStateImpl
import material3.TabKt
import node.NodeOperations
import resources.StringResources
import runtime.Applier
import runtime.ComposerCompanion
import runtime.ComposerHelpers
import runtime.ComposerImpl
import runtime.ComposerKeys
import runtime.SkippableUpdater
import runtime.ValueState
import streamtheme.StreamColors
import streamtheme.StreamThemeLocals
import text.FontWeight
import app.ui.theme.AppTheme
import ui.Buttons
import uilayout.Materializers
import units.TextUnits

// Composable content lambdas; caseIndex selects which one runs.
class ComposeContentLambda(
    @JvmField val firstArg: Any?,
    @JvmField val caseIndex: Int,
    @JvmField val secondArg: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the extra value first and the callback second, then reorders them so the callback
     * lands in firstArg and the value in secondArg, with caseIndex passed last.
     */
    constructor(secondArg: Any?, callback: Function1<*, *>, caseIndex: Int) : this(callback, caseIndex, secondArg)

    /**
     * In every branch composerArg must be a ComposerImpl and flagsArg a Number, and any argument
     * of the wrong type for its branch throws ClassCastException at its cast. A caseIndex outside
     * 0 to 9 runs the register-form toggle in the else branch, and every branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        // The bare Modifier companion is the starting modifier that the layouts, spacers and
        // buttons below build on.
        val companion = ModifierCompanion.INSTANCE
        // This is the sentinel that rememberedValue returns when nothing has been stored in the
        // current slot yet. Comparing against it by identity is what creates each remembered click
        // lambda on the first pass.
        val emptyMarker = ComposerCompanion.Empty
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        when (caseIndex) {
            0 -> {
                val composer = composerArg as ComposerImpl
                // Skip test: a masked value of 2 means the caller reported no relevant change, and
                // if the composer is also skipping, the whole group is reused instead of
                // recomposed. For example, flags 2 and 6 both mask to 2, so skipping is possible,
                // while flags 4 masks to 0 and the body runs.
                if (((flagsArg as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val arrangement = Arrangement.top
                    // Top-to-bottom column whose children are aligned to the start edge.
                    val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(arrangement, Alignments.start, composer, 0)
                    // The key hash and locals are captured before the node is created so the set
                    // steps below can write them onto it.
                    val keyHash = ComposerHelpers.currentCompositeKeyHash(composer)
                    val localMap = composer.currentCompositionLocalMap()
                    val materializedModifier = ComposedModifiers.materializeModifier(composer, companion)
                    val factory = NodeOperations.constructor
                    // The node steps need the composer's applier to be an Applier, so anything
                    // else is reported through invalidApplier before a node is touched.
                    if (composer.applier !is Applier) ComposerHelpers.invalidApplier()
                    composer.startReusableNode()
                    // When inserting new content, a fresh node is built from the factory. On
                    // recomposition, the node already at this position is reused instead.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, locals and modifier are pushed through the set helpers
                    // only after createNode or useNode, because they need a current node to write
                    // to.
                    ComposerHelpers.set(composer, measurePolicy, NodeOperations.setMeasurePolicy)
                    ComposerHelpers.set(composer, localMap, NodeOperations.setLocalMap)
                    val setKeyHash = NodeOperations.setCompositeKeyHash
                    // The key hash is rewritten only when inserting or when the remembered value
                    // differs from the current hash. This covers a reused node whose position hash
                    // has changed.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerHelpers.set(composer, materializedModifier, NodeOperations.setModifier)
                    // The error message comes first in the column, in the theme's secondary text
                    // colour and the body text style.
                    Material3TextKt.text(StringResources.stringResource(R.string.account_not_exist_error_msg, composer), null, AppTheme.colors(composer).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.body, composer, 0, 0, 65530)
                    require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
                    // The weight 1 spacer takes all leftover height in the column, which pushes
                    // both buttons to the bottom.
                    Spacers.spacer(composer, LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true))
                    val tryAgainText = StringResources.stringResource(R.string.try_again, composer)
                    val tryAgainPrimary = AppTheme.colors(composer).primary
                    val tryAgainPrimary2 = AppTheme.colors(composer).primary
                    val tryAgainSecondary = AppTheme.colors(composer).secondary
                    val tryAgainSecondary2 = AppTheme.colors(composer).secondary
                    val tryAgainStandard = ColorCompanion.standard
                    // Full-width modifier for the retry button.
                    val tryAgainModifier = SizeKt.f(companion, 1.0f)
                    // This replace group wraps only the remember logic for the retry lambda and is
                    // closed by end(false) before the button is emitted.
                    composer.startReplaceGroup(2101178099)
                    // In this branch firstArg must also be an IntentAdapter, because both click
                    // lambdas cast it to one.
                    val callback = firstArg as Function1<*, *>
                    val callbackChanged = composer.changed(callback)
                    var tryAgainClick = composer.rememberedValue()
                    // The retry lambda is rebuilt only when the callback instance changed or
                    // nothing was remembered yet. Otherwise the button receives the same object on
                    // every recomposition.
                    if (callbackChanged || tryAgainClick === emptyMarker) {
                        tryAgainClick = IntentDispatchLambda(callback as IntentAdapter, 1)
                        composer.updateRememberedValue(tryAgainClick)
                    }
                    val onTryAgain = tryAgainClick as Function0<*>
                    composer.end(false)
                    // The retry button uses the primary colours twice and the secondary colours
                    // twice, with the standard colour from ColorCompanion.
                    Buttons.appButton(tryAgainText, null, 0.0f, 0.0f, false, false, tryAgainPrimary, tryAgainPrimary2, tryAgainSecondary, tryAgainSecondary2, tryAgainStandard, 0L, tryAgainModifier, 0.0f, 0.0f, false, null, onTryAgain, composer, 0, 196998, 92222)
                    val createText = StringResources.stringResource(R.string.create_new_account, composer)
                    val createSecondary = AppTheme.colors(composer).secondary
                    val createSecondary2 = AppTheme.colors(composer).secondary
                    val createTextSecondary = AppTheme.colors(composer).textSecondary
                    val createSecondary3 = AppTheme.colors(composer).secondary
                    val createAccent = Palette.accent
                    val fillWidth = SizeKt.f(companion, 1.0f)
                    val unusedDimension = DimensConstants.defaultValue
                    // The create button modifier adds padding on top of the full-width fill.
                    val createModifier = PaddingKt.q(fillWidth, 0.0f, 24.0f, 0.0f, 48.0f, 5)
                    composer.startReplaceGroup(2101203494)
                    val callbackChanged2 = composer.changed(callback)
                    // In this branch secondArg must be a String, and the create lambda captures it
                    // together with the callback.
                    val inputValue = secondArg as String
                    // Using or instead of || makes both changed calls run on every pass, so the
                    // slot reads stay in the same order each time. A change to either input
                    // rebuilds the lambda.
                    val changed = callbackChanged2 or composer.changed(inputValue)
                    var createClick = composer.rememberedValue()
                    if (changed || createClick === emptyMarker) {
                        // The create lambda receives the string before the adapter, unlike the
                        // retry lambda, which takes only the adapter.
                        createClick = IntentEmitLambda(0, inputValue, callback as IntentAdapter)
                        composer.updateRememberedValue(createClick)
                    }
                    val onCreate = createClick as Function0<*>
                    composer.end(false)
                    // The create button uses the secondary colours, textSecondary and the palette
                    // accent, where the retry button uses primary colours.
                    Buttons.appButton(createText, null, 0.0f, 0.0f, false, false, createSecondary, createSecondary2, createTextSecondary, createSecondary3, createAccent, 0L, createModifier, 0.0f, 0.0f, false, null, onCreate, composer, 0, 196992, 92222)
                    // This closes the column node opened by startReusableNode, which keeps the
                    // composer's groups balanced for the caller.
                    composer.end(true)
                }
                return Unit
            }

            1 -> {
                val composer = composerArg as ComposerImpl
                if (((flagsArg as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // secondArg must be a LoginState, and its passwordVisible flag chooses the
                    // icon.
                    val loginState = secondArg as LoginState
                    // A visible password shows ic_password_show and a hidden one shows
                    // ic_password_hide.
                    val icon = if (loginState.passwordVisible) R.drawable.ic_password_show else R.drawable.ic_password_hide
                    // The click action and icon content are built fresh on each pass, capturing
                    // the adapter and the current state. The icon is wrapped in a composable
                    // lambda tied to this composer.
                    IconButtons.iconButton(StateIntentClickAction((firstArg as Function1<*, *>) as IntentAdapter, loginState, 1), null, false, null, null, ComposableLambdas.composableLambda(-698184994, composer, PasswordIconLambda(icon, 0)), composer, 196608, 30)
                }
                return Unit
            }

            // Forwards to a caller-supplied Function3, passing the TabNavigatorHolder from
            // secondArg, the composer and 8 as its flags.
            2 -> {
                val composer = composerArg as ComposerImpl
                if (((flagsArg as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    (firstArg as Function3<Any?, Any?, Any?, Any?>).invoke(secondArg as TabNavigatorHolder, composer, 8)
                }
                return Unit
            }

            3 -> {
                val composer = composerArg as ComposerImpl
                if (((flagsArg as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1180495175)
                    // secondArg must be a MaterialStateImpl, even though it is first cast to
                    // MaterialState, because the click lambda needs the implementation.
                    val materialState = secondArg as MaterialState
                    val stateChanged = composer.changed(materialState)
                    val callback = firstArg as Function1<*, *>
                    // The remember block is keyed on both the material state and the callback, and
                    // both changed calls run on every pass.
                    val changed = stateChanged or composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === emptyMarker) {
                        onClick = IntentHandlerLambda(materialState as MaterialStateImpl, callback, 17)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as Function0<*>
                    composer.end(false)
                    // The button's content is the shared buttonContent from ComposableCacheL, not
                    // something built in this class.
                    MaterialButtons.button(onClickAction, null, false, null, null, null, null, null, null, ComposableCacheL.buttonContent, composer, 805306368, 510)
                }
                return Unit
            }

            4 -> {
                val composer = composerArg as ComposerImpl
                // This branch masks the flags with 3 instead of 0xb. For example, flags 10 give 2
                // here and can skip, but they would give 10 under the 0xb mask used in other
                // branches.
                if (((flagsArg as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-1373645179)
                    val actionCallback = firstArg as ActionCallback
                    // changedInstance compares the callback by identity, so a new callback object
                    // rebuilds the dismiss lambda even if it behaves the same.
                    val instanceChanged = composer.changedInstance(actionCallback)
                    var onDismiss = composer.rememberedValue()
                    if (instanceChanged || onDismiss === emptyMarker) {
                        // The dismiss lambda wraps the ActionCallback and is stored for reuse on
                        // later passes.
                        onDismiss = FilterLambda(actionCallback, 22)
                        composer.updateRememberedValue(onDismiss)
                    }
                    val onDismissAction = onDismiss as Function0<*>
                    composer.end(false)
                    // The popup content wraps the ValueState from secondArg in a remembered
                    // composable lambda and pairs it with the remembered dismiss action.
                    Popups.popup(onDismissAction, null, ComposableLambdas.rememberComposableLambda(784312095, composer, StateContentLambda(secondArg as ValueState, 2)), composer, 510)
                }
                return Unit
            }

            5 -> {
                val composer = composerArg as ComposerImpl
                if (((flagsArg as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // This column uses the same open, create-or-reuse and set sequence as branch
                    // 0, but with replaceable groups and a modifier materializer.
                    composer.startReplaceableGroup(-483455358)
                    val arrangement = Arrangement.top
                    val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(arrangement, Alignments.start, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val unusedKey = ComposerKeys.key
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val factory = NodeOperations.constructor
                    // The modifier is not set directly here. It is applied through
                    // invokeMaterialized once the node exists.
                    val materialized = Materializers.modifierMaterializerOf(companion)
                    if (composer.applier !is Applier) ComposerHelpers.invalidApplier()
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelpers.set(composer, measurePolicy, NodeOperations.setMeasurePolicy)
                    ComposerHelpers.set(composer, localMap, NodeOperations.setLocalMap)
                    val setKeyHash = NodeOperations.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    // The materialized modifier is applied to the node before any child content is
                    // composed.
                    GroupHelpers.invokeMaterialized(0, materialized, SkippableUpdater(composer), composer, 2058660585)
                    // Both slots receive the same ColumnScope and compose in order, so firstArg
                    // content appears above secondArg content, and each is called with flags 6.
                    val columnScope = ColumnScopeInstance.INSTANCE
                    (firstArg as Function3<Any?, Any?, Any?, Any?>).invoke(columnScope, composer, 6)
                    (secondArg as Function3<Any?, Any?, Any?, Any?>).invoke(columnScope, composer, 6)
                    // Closes the groups and node opened in this branch, matching the start calls
                    // above.
                    GroupHelpers.endGroups(composer, false, true, false, false)
                }
                return Unit
            }

            6 -> {
                val composer = composerArg as ComposerImpl
                if (((flagsArg as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // firstArg must be a TabsUiState, and secondArg must be the TabsViewModel that
                    // receives each tab's click.
                    val uiState = firstArg as TabsUiState
                    // Emits one Tab per option, in list order, and each option must be a String.
                    uiState.options.forEachIndexed { _, option ->
                        val item = option as String
                        // A tab is selected when its string equals uiState.selected, so duplicate
                        // option strings would all show as selected.
                        val isSelected = uiState.selected == item
                        // Each tab gets a new click handler that captures the view model and its
                        // own option string, plus content built from the selection flag and the
                        // string.
                        TabKt.Tab(isSelected, IntentHandlerLambda(secondArg as TabsViewModel, 25, item), null, false, ComposableLambdas.composableLambda(798052182, composer, ContentLambda(isSelected, item, 0)), null, 0L, 0L, null, composer, 24576)
                    }
                }
                return Unit
            }

            7 -> {
                val composer = composerArg as ComposerImpl
                if (((flagsArg as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Same toggle as branch 1, but driven by PasswordFieldState and dispatched
                    // through an ActionDispatcher.
                    val fieldState = secondArg as PasswordFieldState
                    val icon = if (fieldState.passwordVisible) R.drawable.ic_password_show else R.drawable.ic_password_hide
                    // The click action captures the dispatcher and the field state, and the icon
                    // choice follows passwordVisible as in branch 1.
                    IconButtons.iconButton(ComposerActionLambda((firstArg as Function1<*, *>) as ActionDispatcher, 4, fieldState), null, false, null, null, ComposableLambdas.composableLambda(151836129, composer, PasswordIconLambda(icon, 5)), composer, 196608, 30)
                }
                return Unit
            }

            8 -> {
                val composer = composerArg as ComposerImpl
                if (((flagsArg as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the message inside the list item, together with the callback from
                    // firstArg, is passed to messageContent.
                    MessageListKt.messageContent((secondArg as MessageListItemMessage).message, firstArg as Function1<*, *>, composer, 0)
                }
                return Unit
            }

            9 -> {
                val composer = composerArg as ComposerImpl
                if (((flagsArg as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Full-size scrim that fills all available space, is clipped to corners of 16
                    // and is painted with the theme overlay colour.
                    val fillSize = SizeKt.d(companion, 1.0f)
                    val smallSpacing = 16f
                    val unusedDimension = DimensConstants.defaultValue
                    // The same 16 rounded shape is reused for the dialog card below.
                    val clipped = ClipExtensions.clip(fillSize, RoundedCornerShapes.roundedCornerShape(smallSpacing))
                    val colorsLocal = StreamThemeLocals.localColors
                    // Colours come from the theme local through consume, and every later colour in
                    // this branch repeats that read.
                    val overlayColor = (composer.consume(colorsLocal) as StreamColors).overlay
                    val rectangle = Shapes.rectangle
                    val backgroundModifier = androidx.compose.foundation.a_2.b(clipped, overlayColor, rectangle)
                    composer.startReplaceableGroup(733328855)
                    // The outer box hosts the dialog card, with children aligned to the top start.
                    val boxPolicy = BoxMeasurePolicies.rememberBoxMeasurePolicy(Alignments.topStart, false, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val unusedKey = ComposerKeys.key
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap()
                    val factory = NodeOperations.constructor
                    val boxContent = Materializers.modifierMaterializerOf(backgroundModifier)
                    // The applier check is computed once and reused for all four nodes this branch
                    // opens.
                    val validApplier = composer.applier is Applier
                    if (!validApplier) ComposerHelpers.invalidApplier()
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOperations.setMeasurePolicy
                    ComposerHelpers.set(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = NodeOperations.setLocalMap
                    ComposerHelpers.set(composer, boxLocals, setLocalMap)
                    val setKeyHash = NodeOperations.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        KeyHashUpdater.update(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    // The box's modifier is applied before its child column is composed.
                    GroupHelpers.invokeMaterialized(0, boxContent, SkippableUpdater(composer), composer, 2058660585)
                    // The dialog card fills the width with 34 of padding, is centred inside the
                    // box, is clipped to the rounded shape and is painted with the dialog
                    // background colour.
                    val dialogModifier = androidx.compose.foundation.a_2.b(ClipExtensions.clip(BoxScopeInstance.align(PaddingKt.o(SizeKt.f(companion,
                            1.0f), 34.0f, 0.0f, 2), Alignments.center), RoundedCornerShapes.roundedCornerShape(smallSpacing)), (composer.consume(colorsLocal) as StreamColors).dialogBackground, rectangle)
                    composer.startReplaceableGroup(-483455358)
                    val topArrangement = Arrangement.top
                    val start = Alignments.start
                    // The card column and the text column share the top arrangement and start
                    // alignment.
                    val dialogPolicy = ColumnMeasurePolicies.columnMeasurePolicy(topArrangement, start, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val dialogKeyHash = composer.compoundKeyHash
                    val dialogLocals = composer.currentCompositionLocalMap()
                    val dialogContent = Materializers.modifierMaterializerOf(dialogModifier)
                    if (!validApplier) ComposerHelpers.invalidApplier()
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelpers.set(composer, dialogPolicy, setMeasurePolicy)
                    ComposerHelpers.set(composer, dialogLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != dialogKeyHash) {
                        KeyHashUpdater.update(dialogKeyHash, composer, dialogKeyHash, setKeyHash)
                    }
                    // The card modifier is applied before the text column and the button row are
                    // added as its children.
                    GroupHelpers.invokeMaterialized(0, dialogContent, SkippableUpdater(composer), composer, 2058660585)
                    val largeSpacing = 32f
                    // The text column is padded with the small and large spacing values.
                    val textColumnModifier = PaddingKt.n(companion, smallSpacing, largeSpacing)
                    composer.startReplaceableGroup(-483455358)
                    val textPolicy = ColumnMeasurePolicies.columnMeasurePolicy(topArrangement, start, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val textKeyHash = composer.compoundKeyHash
                    val textLocals = composer.currentCompositionLocalMap()
                    val textContent = Materializers.modifierMaterializerOf(textColumnModifier)
                    if (!validApplier) ComposerHelpers.invalidApplier()
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelpers.set(composer, textPolicy, setMeasurePolicy)
                    ComposerHelpers.set(composer, textLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != textKeyHash) {
                        KeyHashUpdater.update(textKeyHash, composer, textKeyHash, setKeyHash)
                    }
                    GroupHelpers.invokeMaterialized(0, textContent, SkippableUpdater(composer), composer, 2058660585)
                    val titleModifier = PaddingKt.q(companion, 0.0f, 0.0f, 0.0f, 8.0f, 7)
                    val title = StringResources.stringResource(R.string.stream_compose_poll_option_discard_dialog_title, composer)
                    val titleColor = (composer.consume(colorsLocal) as StreamColors).text
                    // The title is 17sp in the strong weight, with 8 of padding separating it from
                    // the description.
                    val titleSize = TextUnits.sp(17)
                    val strongWeight = FontWeight.strong
                    MaterialTextKt.text(title, titleModifier, titleColor, titleSize, null, strongWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            199728, 0, 131024)
                    // The description uses the same text colour and size as the title but keeps
                    // the default weight.
                    MaterialTextKt.text(StringResources.stringResource(R.string.stream_compose_poll_option_discard_dialog_description, composer), null,
                            (composer.consume(colorsLocal) as StreamColors).text, TextUnits.sp(17), null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 3072, 0, 131058)
                    // Closing the text column here places the button row below it inside the card
                    // column.
                    GroupHelpers.endGroups(composer, false, true, false, false)
                    // Full-width button row with 20 of padding, laid out from the start edge and
                    // aligned to the top.
                    val buttonRowModifier = PaddingKt.m(SizeKt.f(companion, 1.0f), 20.0f)
                    val startArrangement = Arrangement.start
                    composer.startReplaceableGroup(693286680)
                    val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(startArrangement, Alignments.top, composer, 6)
                    composer.startReplaceableGroup(-1323940314)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap()
                    val rowContent = Materializers.modifierMaterializerOf(buttonRowModifier)
                    if (!validApplier) ComposerHelpers.invalidApplier()
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelpers.set(composer, rowPolicy, setMeasurePolicy)
                    ComposerHelpers.set(composer, rowLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        KeyHashUpdater.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    GroupHelpers.invokeMaterialized(0, rowContent, SkippableUpdater(composer), composer, 2058660585)
                    // The cancel text carries the large spacing as padding, which separates it
                    // from the confirm text.
                    val cancelPadding = PaddingKt.q(companion, 0.0f, 0.0f, largeSpacing, 0.0f, 11)
                    composer.startReplaceableGroup(-1858017560)
                    // In this branch firstArg is the cancel action and secondArg is the confirm
                    // action, and both must be Function0.
                    val onCancel = firstArg as Function0<*>
                    val cancelChanged = composer.changed(onCancel)
                    var cancelClick = composer.rememberedValue()
                    // The cancel wrapper is rebuilt only when the onCancel function changes or
                    // nothing was remembered yet.
                    if (cancelChanged || cancelClick === emptyMarker) {
                        cancelClick = ArrangementHorizontal(11, onCancel)
                        composer.updateRememberedValue(cancelClick)
                    }
                    val cancelAction = cancelClick as Function0<*>
                    composer.end(false)
                    val cancelModifier = androidx.compose.foundation.a_2.f(cancelPadding, false, null, cancelAction, 7)
                    // Both action texts are drawn at 17sp in the strong weight and the accent
                    // colour.
                    MaterialTextKt.text(StringResources.stringResource(R.string.stream_compose_poll_option_discard_dialog_cancel, composer), cancelModifier,
                            (composer.consume(colorsLocal) as StreamColors).accent, TextUnits.sp(17), null, strongWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 199680, 0, 131024)
                    composer.startReplaceableGroup(-1858004567)
                    val onConfirm = secondArg as Function0<*>
                    val confirmChanged = composer.changed(onConfirm)
                    var confirmClick = composer.rememberedValue()
                    // The confirm wrapper follows the same remember rule in its own replace group,
                    // so its slot does not mix with the cancel slot.
                    if (confirmChanged || confirmClick === emptyMarker) {
                        confirmClick = ArrangementHorizontal(12, onConfirm)
                        composer.updateRememberedValue(confirmClick)
                    }
                    val confirmAction = confirmClick as Function0<*>
                    composer.end(false)
                    val confirmModifier = androidx.compose.foundation.a_2.f(companion, false, null, confirmAction, 7)
                    MaterialTextKt.text(StringResources.stringResource(R.string.stream_compose_poll_option_discard_dialog_confirm, composer), confirmModifier,
                            (composer.consume(colorsLocal) as StreamColors).accent, TextUnits.sp(17), null, strongWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 199680, 0, 131024)
                    // These three closes end, in order, the button row, the dialog card column and
                    // the outer box. Removing any one of them leaves the composer's groups
                    // unbalanced.
                    GroupHelpers.endGroups(composer, false, true, false, false)
                    GroupHelpers.endGroups(composer, false, true, false, false)
                    GroupHelpers.endGroups(composer, false, true, false, false)
                }
                return Unit
            }

            else -> {
                // Any caseIndex other than 0 to 9 lands here: a password toggle for
                // RegisterFormState, dispatched through an ActionDispatcher.
                val composer = composerArg as ComposerImpl
                if (((flagsArg as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val formState = secondArg as RegisterFormState
                    val icon = if (formState.passwordVisible) R.drawable.ic_password_show else R.drawable.ic_password_hide
                    // The icon follows passwordVisible, and the click action captures the
                    // dispatcher and the form state.
                    IconButtons.iconButton(ComposerActionLambda((firstArg as Function1<*, *>) as ActionDispatcher, 12, formState), null, false, null, null, ComposableLambdas.composableLambda(319998275, composer, PasswordIconLambda(icon, 7)), composer, 196608, 30)
                }
                return Unit
            }
        }
    }
}
