/*
 * Builds the Compose UI for several screens behind one three-argument function object: the
 * preference setup screen, the spoon status screen, a filter option list, a profile header, two
 * search field decorations, the main activity root and the edit-username screen. Each constructor
 * packs its arguments into the shared kind, owner, state, enabled and data fields, and invoke
 * dispatches on kind, casting those fields back to the types that constructor stored. Each body
 * first decides from the changed bits whether it can skip. Otherwise it emits layout nodes by
 * opening a reusable node, setting measure policy, locals, key hash and modifier, emitting
 * children and closing with endNode. Click and toggle handlers are built from the adapter held in
 * data and remembered, so they are rebuilt only when that adapter changes.
 */
package app.preference

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.actions.IntentActionLambda
import app.auth.flow.IntentAdapter
import app.auth.flow.NavigateBackLambda
import app.auth.flow.QueryActionLambda
import app.auth.flow.StatusCardContent
import app.auth.flow.ToggleIntentLambda
import app.store.BaseStore as BaseViewModel
import app.editusername.UpdateUsernameScreen as EditUserNameScreen
import app.editusername.EditUserNameViewModel
import app.editusername.Content
import app.chat.ui2.HashtagSearchViewModel
import app.chat.ui2.SearchHashtagScreenState
import app.components.CommonComponents
import app.components.cards.CardStyles
import app.components.cards.Cards
import app.components.shared.SharedComposables
import app.compose.outline.ComposeOutlines
import app.compose.theme.ThemeOutlines
import app.derived.DerivedValueLambda
import app.filters.OptionSelectLambda
import app.filters.model.FilterOption
import app.filters.state.FilterState
import app.filters.ui.FilterOptionRows
import app.main.callbacks.FunctionObserver
import app.main.callbacks.MainComposables
import app.main.state.StateSetterLambda
import app.profile.ProfileState
import app.profile.StatusPromptContent
import app.profile.ProfileHeaderParts
import app.profile.statusAnswer
import app.profile.statusPrompt
import app.screens.StartScreen
import app.search.SearchScreenState
import app.search.SearchViewModel
import app.status.StatusAnswerContent
import app.compose.theme.AppColors
import app.theme.AppShapes
import app.compose.theme.AppTypography
import com.welnetix.R
import com.welnetix.presentation.MainActivity
import zenlatix.SetZenlaTixState as ZenlaTixState
import ui.Buttons

/**
 * The five fields carry everything a body needs. The meaning of owner, state and data depends on
 * kind, so a constructor and its branch in invoke must agree on which object sits in which slot,
 * or the casts in invoke throw ClassCastException. The enabled flag is read by every branch; most
 * use it to choose between paired colors, and kind 6 uses it to choose its bottom padding.
 */
class ComposeScreenLambda private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val state: Any?,
    private val enabled: Boolean,
    private val data: Any?
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Kind 2 renders filter option rows. The FilterState goes in owner and supplies the list, the
     * selection state goes in state and is handed to each row's select callback, and the adapter
     * goes in data.
     */
    constructor(intentAdapter: IntentAdapter, filterState: FilterState, selection: MutableState<*>, enabled: Boolean) : this(
        kind = 2,
        owner = filterState,
        state = selection,
        enabled = enabled,
        data = intentAdapter
    )

    /**
     * Kind 1 renders the status screen. The navigator goes in owner for the back action, and the
     * status state goes in state, where it supplies the card, the error text and the loading flag.
     */
    constructor(intentAdapter: IntentAdapter, navigator: Z2.a_2, enabled: Boolean, statusState: ZenlaTixState) : this(
        kind = 1,
        owner = navigator,
        state = statusState,
        enabled = enabled,
        data = intentAdapter
    )

    /**
     * Kind 3 renders the profile header item. The profile state goes in state, the navigator in
     * owner for the answer card, and the adapter in data for the summary, the details and the
     * answer actions.
     */
    constructor(profileState: ProfileState, enabled: Boolean, intentAdapter: IntentAdapter, navigator: Z2.a_2) : this(
        kind = 3,
        owner = navigator,
        state = profileState,
        enabled = enabled,
        data = intentAdapter
    )

    /**
     * Kind 0 renders the preference screen. The ChoosePreferenceState in state supplies the
     * checkbox values, the switch value, the error text and the loading flag, and the adapter in
     * data backs every toggle and click on that screen.
     */
    internal constructor(navigator: Z2.a_2, preferences: ChoosePreferenceState, intentAdapter: IntentAdapter, enabled: Boolean) : this(
        kind = 0,
        owner = navigator,
        state = preferences,
        enabled = enabled,
        data = intentAdapter
    )

    /**
     * kind comes from the caller instead of being fixed. Kind 4 expects a SearchScreenState owner
     * with a SearchViewModel, kind 5 a SearchHashtagScreenState with a HashtagSearchViewModel, and
     * any value outside 0 to 6 falls to the edit-username branch. In both search kinds the query
     * state must hold a String.
     */
    constructor(searchState: Any?, enabled: Boolean, query: MutableState<*>, viewModel: BaseViewModel<*, *>, kind: Int) : this(
        kind = kind,
        owner = searchState,
        state = query,
        enabled = enabled,
        data = viewModel
    )

    /**
     * Kind 7 renders the edit-username screen by delegating to its Content, passing enabled, the
     * navigator and the view model straight through.
     */
    constructor(screen: EditUserNameScreen, enabled: Boolean, navigator: Z2.a_2, viewModel: EditUserNameViewModel) : this(
        kind = 7,
        owner = navigator,
        state = screen,
        enabled = enabled,
        data = viewModel
    )

    /**
     * Kind 6 renders the activity root. The liveData in owner is observed with the activity in
     * state as lifecycle owner, and the loading state in data controls the bottom overlay and is
     * written by that observer.
     */
    constructor(enabled: Boolean, liveData: androidx.lifecycle.j_2, activity: MainActivity, loading: MutableState<*>) : this(
        kind = 6,
        owner = liveData,
        state = activity,
        enabled = enabled,
        data = loading
    )

    /**
     * p2 is always the Composer and p3 the boxed changed bits. p1 varies by branch: a layout scope
     * for kinds 0, 1 and the else branch, a LazyItemScope for kinds 2 and 3, the inner text field
     * lambda for kinds 4 and 5, and PaddingValues for kind 6.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as B.F_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When none of the 0xe bits are set by the caller, the code adds 4 if the composer
                // reports scope as changed and 2 otherwise. For example, changed = 16 with an
                // unchanged scope gives 16 or 2 = 18, while changed = 6 already has bits set and
                // is kept as 6.
                val dirty = if (changed and 0xe == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                // Skips only when the masked bits equal 18 and the composer allows skipping. With
                // dirty = 18, 18 and 0x5b = 18, so the whole body is skipped. With dirty = 20
                // (scope changed), 20 and 0x5b = 16, so the body runs again.
                if (dirty and 0x5b == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    B.g_2.c(composer, Modifier.fillMaxWidth(1.0f).height(40.dp))
                    val navigator = owner as Z2.a_2
                    // The top bar gets a back action wrapping the navigator and no second action;
                    // the trailing arguments are passed through unchanged to TopBar.
                    CommonComponents.TopBar(false, false, NavigateBackLambda(navigator, 6), null, composer, 6, 10)
                    val horizontalPadding = 18.dp
                    // The column fills the screen with 18dp on both sides and 36dp on top and
                    // scrolls vertically. Its scroll state is remembered through the composer, so
                    // the scroll position survives recomposition.
                    val columnModifier = scope.b(
                        B.g_2.k(Modifier.fillMaxSize(1.0f))
                            .padding(start = horizontalPadding, top = 36.dp, end = horizontalPadding)
                            .verticalScroll(rememberScrollState(composer)),
                        false
                    )
                    val columnArrangement = Arrangement.Top
                    val columnAlignment = Alignment.Start
                    val outerPolicy = columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
                    val outerHash = composer.compoundKeyHash
                    val outerLocals = composer.currentCompositionLocalMap
                    val outerModifier = composer.materializeModifier(columnModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // The applier check runs once per branch and its result is reused before every
                    // nested node, so each child node in this branch is guarded by the same test.
                    val hasApplier = composer.applier is Applier<*>
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    // Each startReusableNode here is matched by an endNode further down; this
                    // outer column is closed by the final endNode of the branch. While inserting a
                    // new node is created from the factory; otherwise the existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(outerPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(outerLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is written only when a node is being inserted or when
                    // the slot's remembered value differs from the current hash, so an unchanged
                    // node skips the update.
                    if (composer.inserting || composer.rememberedValue() != outerHash) {
                        ComposeOutlines.updateCompositeKeyHash(outerHash, composer, outerHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(outerModifier, setModifier)

                    // Header: title and subtitle
                    val headerPolicy = columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
                    val headerHash = composer.compoundKeyHash
                    val headerLocals = composer.currentCompositionLocalMap
                    val headerModifier = composer.materializeModifier(Modifier)
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(headerPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(headerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != headerHash) {
                        ComposeOutlines.updateCompositeKeyHash(headerHash, composer, headerHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(headerModifier, setModifier)
                    val title = stringResource(R.string.a_little_more_about_you, composer)
                    val titleStyle = AppTypography.title
                    val colorScheme = LocalColorScheme
                    Text(title, null, composer.consume(colorScheme).primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, titleStyle, composer, 0, 0, 65530)
                    val subtitle = stringResource(R.string.select_iam_prefrences, composer)
                    val bodyStyle = AppTypography.body
                    val subtitleColor = composer.consume(colorScheme).secondary
                    val smallGap = 12.dp
                    Text(subtitle, Modifier.padding(top = smallGap), subtitleColor, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65528)
                    composer.endNode()
                    require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
                    // The weight stays 1.0 after coercion, and the element fills its space, so it
                    // takes whatever height the sibling rows leave in the column.
                    val weight = 1.0f.coerceAtMost(Float.MAX_VALUE)
                    B.g_2.c(composer, LayoutWeightElement(weight, true))

                    // Identity check rows
                    val neurodivergentLabel = stringResource(R.string.neurodivergent, composer)
                    // state was stored as ChoosePreferenceState by the kind 0 constructor. Each
                    // checkbox reads its own flag from iAmOptions on every run, so a new state
                    // object is reflected on the next recomposition.
                    val preferences = state as ChoosePreferenceState
                    val neurodivergent = preferences.iAmOptions.neurodivergent
                    val noGap = 0.dp
                    // Each callback lives in its own replace group with a fixed key. It is rebuilt
                    // only on first composition, when the remembered slot is Composer.Empty, or
                    // when the handler in data is no longer equal to the one seen before.
                    // Otherwise the same lambda instance is reused and the checkbox row gets a
                    // stable callback.
                    composer.startReplaceGroup(999573446)
                    val handler = data as Function1<*, *>
                    val neurodivergentChanged = composer.changed(handler)
                    var neurodivergentCallback = composer.rememberedValue()
                    if (neurodivergentChanged || neurodivergentCallback == Composer.Empty) {
                        val intentAdapter = handler as IntentAdapter
                        // Each toggle row builds its callback with a different first argument, 5,
                        // 6 and 7 here and 8 for the switch below, all bound to the same adapter,
                        // so each control reports through its own lambda.
                        neurodivergentCallback = ToggleIntentLambda(5, intentAdapter)
                        composer.updateRememberedValue(neurodivergentCallback)
                    }
                    val onNeurodivergentChange = neurodivergentCallback as Function1<*, *>
                    composer.endReplaceGroup()
                    // The first checkbox row gets no top gap and the next two get 12dp, so the gap
                    // only sits between rows.
                    Cards.CheckboxRow(neurodivergentLabel, neurodivergent, noGap, onNeurodivergentChange, composer, 384)
                    val chronicallyIllLabel = stringResource(R.string.chronically_ill, composer)
                    val flags = preferences.iAmOptions
                    val chronicallyIll = flags.chronicallyIll
                    composer.startReplaceGroup(999582566)
                    val chronicallyIllChanged = composer.changed(handler)
                    var chronicallyIllCallback = composer.rememberedValue()
                    if (chronicallyIllChanged || chronicallyIllCallback == Composer.Empty) {
                        val intentAdapter = handler as IntentAdapter
                        chronicallyIllCallback = ToggleIntentLambda(6, intentAdapter)
                        composer.updateRememberedValue(chronicallyIllCallback)
                    }
                    val onChronicallyIllChange = chronicallyIllCallback as Function1<*, *>
                    composer.endReplaceGroup()
                    Cards.CheckboxRow(chronicallyIllLabel, chronicallyIll, smallGap, onChronicallyIllChange, composer, 384)
                    val disabledLabel = stringResource(R.string.disabled, composer)
                    composer.startReplaceGroup(999590598)
                    val disabledChanged = composer.changed(handler)
                    var disabledCallback = composer.rememberedValue()
                    if (disabledChanged || disabledCallback == Composer.Empty) {
                        val intentAdapter = handler as IntentAdapter
                        disabledCallback = ToggleIntentLambda(7, intentAdapter)
                        composer.updateRememberedValue(disabledCallback)
                    }
                    val onDisabledChange = disabledCallback as Function1<*, *>
                    composer.endReplaceGroup()
                    Cards.CheckboxRow(disabledLabel, flags.disabled, smallGap, onDisabledChange, composer, 384)

                    // "I'm an ally" row
                    val allyArrangement = B.o_2.e
                    val allyBase = Modifier.fillMaxWidth(1.0f)
                    val sectionGap = 24.dp
                    // The ally row is full width with 24dp above it. Its bottom padding reuses the
                    // 18dp horizontalPadding value, so changing that value also moves the divider
                    // below.
                    val allyPadded = allyBase.padding(top = sectionGap, bottom = horizontalPadding)
                    composer.startReplaceGroup(999599983)
                    val allyChanged = composer.changed(handler)
                    var allyCallback = composer.rememberedValue()
                    if (allyChanged || allyCallback == Composer.Empty) {
                        val intentAdapter = handler as IntentAdapter
                        allyCallback = IntentActionLambda(intentAdapter, 9)
                        composer.updateRememberedValue(allyCallback)
                    }
                    val onAllyClick = allyCallback as Function0<*>
                    composer.endReplaceGroup()
                    // The click handler is attached to the whole row modifier, so tapping the
                    // label or the check icon runs the same remembered action built from the
                    // adapter.
                    val allyRowModifier = allyPadded.clickable(onClick = onAllyClick as () -> Unit)
                    val topAlignment = Alignment.Top
                    val allyPolicy = rowMeasurePolicy(allyArrangement, topAlignment, composer, 6)
                    val allyHash = composer.compoundKeyHash
                    val allyLocals = composer.currentCompositionLocalMap
                    val allyModifier = composer.materializeModifier(allyRowModifier)
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(allyPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(allyLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != allyHash) {
                        ComposeOutlines.updateCompositeKeyHash(allyHash, composer, allyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(allyModifier, setModifier)
                    val rowScope = RowScopeInstance
                    val allyLabel = stringResource(R.string.i_m_an_ally, composer)
                    val labelStyle = AppTypography.label
                    // The label and the check tint both follow enabled, using accentDark when it
                    // is true and accentLight when it is false.
                    val allyColor = if (enabled) AppColors.accentDark else AppColors.accentLight
                    val allyTextModifier = Modifier.padding(end = 6.dp)
                    val centerVertically = Alignment.CenterVertically
                    Text(allyLabel, rowScope.c(centerVertically, allyTextModifier), allyColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, labelStyle, composer, 0, 0, 65528)
                    // The check image is emitted only while flags.ally is true. Its own replace
                    // group lets it appear and disappear without shifting the slots of the nodes
                    // after it.
                    composer.startReplaceGroup(-118073175)
                    if (flags.ally) {
                        Image(painterResource(R.drawable.ic_check_ally, composer, 0), null, rowScope.c(centerVertically, Modifier), null, null,
                            0.0f, ColorFilter.tint(if (enabled) AppColors.accentDark else AppColors.accentLight), composer, 56, 56)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    // The divider is emitted after the ally row closes, so it spans the column
                    // rather than sitting inside the row. Its color also follows enabled.
                    CommonComponents.Divider(null, 1.dp, if (enabled) AppColors.outlineGray else AppColors.dividerLight, composer, 48, 1)

                    // "Show this on my profile" row
                    val profileRowModifier = Modifier.padding(top = sectionGap)
                    // The profile row lays its children out from the start with 24dp above it. The
                    // label and the switch are both centered vertically through the row scope.
                    val profilePolicy = rowMeasurePolicy(Arrangement.Start, topAlignment, composer, 0)
                    val profileHash = composer.compoundKeyHash
                    val profileLocals = composer.currentCompositionLocalMap
                    val profileModifier = composer.materializeModifier(profileRowModifier)
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(profilePolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(profileLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != profileHash) {
                        ComposeOutlines.updateCompositeKeyHash(profileHash, composer, profileHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(profileModifier, setModifier)
                    val profileTextModifier = rowScope.c(centerVertically, Modifier)
                    Text(stringResource(R.string.show_this_on_my_profile, composer), profileTextModifier, composer.consume(colorScheme).primary, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65528)
                    B.g_2.c(composer, with(rowScope) { Modifier.weight(1.0f, true) })
                    val switchModifier = rowScope.c(centerVertically, Modifier)
                    val thumbColor = p0.C_2.g
                    val brandColor = AppColors.brand
                    val hintColor = AppColors.hint
                    // The switch colors reuse the same two values in several places: the fixed
                    // thumb color twice, brandColor twice and hintColor twice, in the order
                    // SwitchDefaults.b takes them.
                    val switchColors = SwitchDefaults.b(thumbColor, brandColor, brandColor, thumbColor, hintColor, hintColor, composer)
                    composer.startReplaceGroup(-118035096)
                    val showOnProfileChanged = composer.changed(handler)
                    var showOnProfileCallback = composer.rememberedValue()
                    if (showOnProfileChanged || showOnProfileCallback == Composer.Empty) {
                        val intentAdapter = handler as IntentAdapter
                        showOnProfileCallback = ToggleIntentLambda(8, intentAdapter)
                        composer.updateRememberedValue(showOnProfileCallback)
                    }
                    val onShowOnProfileChange = showOnProfileCallback as Function1<*, *>
                    composer.endReplaceGroup()
                    // The switch shows showThisOnMyProfile from the state and reports changes
                    // through the remembered toggle callback. The row closes right after it.
                    Switch(preferences.showThisOnMyProfile, onShowOnProfileChange, switchModifier, null, false, switchColors, null, composer, 0, 88)
                    composer.endNode()

                    composer.startReplaceGroup(999672647)
                    // The error shows only when showIAmError is non-null and contains a
                    // non-whitespace character. Null, an empty string or a string of only spaces
                    // all hide it.
                    val error = preferences.showIAmError
                    if (error != null && !error.isBlank()) {
                        val errorColor = if (enabled) AppColors.errorDark else AppColors.errorLight
                        val errorModifier = Modifier.padding(top = sectionGap)
                        SharedComposables.ErrorText(preferences.showIAmError, errorColor, errorModifier, composer, 384)
                    }
                    composer.endReplaceGroup()

                    val continueLabel = stringResource(R.string.continue_btn, composer)
                    val containerColor = composer.consume(colorScheme).primary
                    // The button color follows enabled, using accentDark or the brand color. The
                    // container, content and disabled colors come from the color scheme and fixed
                    // values, and the button is full width with 24dp above and below.
                    val buttonColor = if (enabled) AppColors.accentDark else brandColor
                    val contentColor = composer.consume(colorScheme).onPrimary
                    val disabledColor = AppColors.disabledButton
                    val disabledContentColor = p0.C_2.j
                    val buttonModifier = Modifier.fillMaxWidth(1.0f).padding(top = sectionGap, bottom = sectionGap)
                    composer.startReplaceGroup(999703070)
                    val continueChanged = composer.changed(handler)
                    var continueCallback = composer.rememberedValue()
                    if (continueChanged || continueCallback == Composer.Empty) {
                        val intentAdapter = handler as IntentAdapter
                        continueCallback = IntentActionLambda(intentAdapter, 10)
                        composer.updateRememberedValue(continueCallback)
                    }
                    val onContinue = continueCallback as Function0<*>
                    composer.endReplaceGroup()
                    // The loading indicator on the button follows showLoading. The click runs the
                    // continue action built from the adapter, which is remembered like the
                    // toggles.
                    Buttons.PrimaryButton(continueLabel, null, 0.0f, 0.0f, false, false, containerColor, buttonColor, contentColor, disabledColor,
                        disabledContentColor, 0L, buttonModifier, 0.0f, 0.0f, preferences.showLoading, null, onContinue, composer, 0, 390, 92222)
                    // Closes the outer scrolling column opened at the start of this branch. The
                    // header and the two rows were closed earlier, so the node nesting is
                    // balanced.
                    composer.endNode()
                }
            }
            // The status screen's top bar has both a back action and a second action. The second
            // action is a remembered callback rebuilt only when the adapter in data changes.
            1 -> {
                val scope = p1 as B.F_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if (changed and 0xe == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if (dirty and 0x5b == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    B.g_2.c(composer, Modifier.fillMaxWidth(1.0f).height(40.dp))
                    val navigator = owner as Z2.a_2
                    val backAction = NavigateBackLambda(navigator, 9)
                    composer.startReplaceGroup(-192239625)
                    val handler = data as Function1<*, *>
                    val skipChanged = composer.changed(handler)
                    var skipCallback = composer.rememberedValue()
                    if (skipChanged || skipCallback == Composer.Empty) {
                        val intentAdapter = handler as IntentAdapter
                        skipCallback = IntentActionLambda(intentAdapter, 18)
                        composer.updateRememberedValue(skipCallback)
                    }
                    val onSkip = skipCallback as Function0<*>
                    composer.endReplaceGroup()
                    CommonComponents.TopBar(false, true, backAction, onSkip, composer, 48, 1)
                    val topPadding = 36.dp
                    val horizontalPadding = 18.dp
                    // Compared with kind 0, this column adds 30dp of bottom padding after the
                    // scope modifier, so the last element does not touch the bottom edge when
                    // scrolled to the end.
                    val columnModifier = scope.b(
                        B.g_2.k(Modifier.fillMaxSize(1.0f))
                            .padding(start = horizontalPadding, top = topPadding, end = horizontalPadding)
                            .verticalScroll(rememberScrollState(composer)),
                        false
                    ).padding(bottom = 30.dp)
                    val columnArrangement = Arrangement.Top
                    val columnAlignment = Alignment.Start
                    val outerPolicy = columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
                    val outerHash = composer.compoundKeyHash
                    val outerLocals = composer.currentCompositionLocalMap
                    val outerModifier = composer.materializeModifier(columnModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    val hasApplier = composer.applier is Applier<*>
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(outerPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(outerLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != outerHash) {
                        ComposeOutlines.updateCompositeKeyHash(outerHash, composer, outerHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(outerModifier, setModifier)

                    // Header: title, note and spoon theory link
                    val headerPolicy = columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
                    val headerHash = composer.compoundKeyHash
                    val headerLocals = composer.currentCompositionLocalMap
                    val headerModifier = composer.materializeModifier(Modifier)
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(headerPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(headerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != headerHash) {
                        ComposeOutlines.updateCompositeKeyHash(headerHash, composer, headerHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(headerModifier, setModifier)
                    val title = stringResource(R.string.set_your_spoon_statustm, composer)
                    val titleStyle = AppTypography.title
                    Text(title, null, ThemeOutlines.colorScheme(composer).primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65530)
                    val note = stringResource(R.string.set_status_note, composer)
                    val bodyStyle = AppTypography.body
                    val noteColor = ThemeOutlines.colorScheme(composer).secondary
                    val smallGap = 12.dp
                    Text(note, Modifier.padding(top = smallGap), noteColor, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65528)
                    val theoryLabel = stringResource(R.string.what_s_spoon_theory, composer)
                    val labelStyle = AppTypography.label
                    val linkColor = if (enabled) AppColors.accentDark else AppColors.accentLight
                    // The spoon theory link is a clickable text at least 23dp tall, 8dp below the
                    // note. Its color follows enabled in the same way as the ally label on the
                    // preference screen.
                    val theoryModifier = Modifier.padding(top = 8.dp).defaultMinSize(minHeight = 23.dp)
                    composer.startReplaceGroup(-1337127838)
                    val theoryChanged = composer.changed(handler)
                    var theoryCallback = composer.rememberedValue()
                    if (theoryChanged || theoryCallback == Composer.Empty) {
                        val intentAdapter = handler as IntentAdapter
                        theoryCallback = IntentActionLambda(intentAdapter, 19)
                        composer.updateRememberedValue(theoryCallback)
                    }
                    val onTheoryClick = theoryCallback as Function0<*>
                    composer.endReplaceGroup()
                    Text(theoryLabel, theoryModifier.clickable(onClick = onTheoryClick as () -> Unit), linkColor, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65528)
                    composer.endNode()
                    require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
                    val weight = 1.0f.coerceAtMost(Float.MAX_VALUE)
                    B.g_2.c(composer, LayoutWeightElement(weight, true))
                    // Comes after the weighted element, so this prompt text is pushed below any
                    // leftover space above it in the column.
                    Text(stringResource(R.string.let_s_set_one_now, composer), null, ThemeOutlines.colorScheme(composer).primary, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65530)

                    // Status card
                    val cardModifier = Modifier.fillMaxWidth(1.0f).padding(top = smallGap).wrapContentHeight()
                    // The card is full width, 12dp below the prompt and sized to its content. Its
                    // 1dp border uses borderDark when enabled is true and outlineGray when it is
                    // false.
                    val cardBorder = Xh.u_2.e(if (enabled) AppColors.borderDark else AppColors.outlineGray, 1.dp)
                    val cardColors = CardStyles.colors(ThemeOutlines.colorScheme(composer).onPrimary, composer, 0)
                    val cardShape = AppShapes.instance.card
                    // The adapter is cast once here and shared by the card content and the
                    // continue callback. The continue callback is still rebuilt only when the
                    // handler in data changes.
                    val intentAdapter = handler as IntentAdapter
                    val statusState = state as ZenlaTixState
                    // The card's content lambda is remembered under a fixed key. The
                    // StatusCardContent holding enabled, the status state and the adapter draws
                    // the inside of the card.
                    Cards.BorderedCard(cardModifier, cardShape, cardColors, null, cardBorder,
                        rememberComposableLambda(-490844399, composer, StatusCardContent(enabled, statusState, intentAdapter)), composer, 196614, 8)
                    composer.startReplaceGroup(-798559438)
                    // Follows the same visibility rule as the preference screen: the text shows
                    // only for a non-null, non-blank zenlaTixError, here with 10dp above it.
                    val error = statusState.zenlaTixError
                    if (error != null && !error.isBlank()) {
                        val errorColor = if (enabled) AppColors.errorDark else AppColors.errorLight
                        val errorModifier = Modifier.padding(top = 10.dp)
                        SharedComposables.ErrorText(statusState.zenlaTixError, errorColor, errorModifier, composer, 384)
                    }
                    composer.endReplaceGroup()

                    val continueLabel = stringResource(R.string.continue_btn, composer)
                    val containerColor = ThemeOutlines.colorScheme(composer).primary
                    val buttonColor = if (enabled) AppColors.accentDark else AppColors.brand
                    val contentColor = ThemeOutlines.colorScheme(composer).onPrimary
                    val disabledColor = AppColors.disabledButton
                    val disabledContentColor = p0.C_2.j
                    // The top padding reuses the 36dp topPadding value, and the bottom padding is
                    // 24dp. Together with the column's 30dp bottom padding, this spaces the button
                    // from the end of the scroll area.
                    val buttonModifier = Modifier.fillMaxWidth(1.0f).padding(top = topPadding, bottom = 24.dp)
                    composer.startReplaceGroup(-798529666)
                    val continueChanged = composer.changed(handler)
                    var continueCallback = composer.rememberedValue()
                    if (continueChanged || continueCallback == Composer.Empty) {
                        continueCallback = IntentActionLambda(intentAdapter, 20)
                        composer.updateRememberedValue(continueCallback)
                    }
                    val onContinue = continueCallback as Function0<*>
                    composer.endReplaceGroup()
                    Buttons.PrimaryButton(continueLabel, null, 0.0f, 0.0f, false, false, containerColor, buttonColor, contentColor, disabledColor,
                        disabledContentColor, 0L, buttonModifier, 0.0f, 0.0f, statusState.showLoading, null, onContinue, composer, 0, 390, 92222)
                    composer.endNode()
                }
            }
            // Lazy item bodies use a different mask: they skip only when changed and 0x51 equals
            // 16 and the composer allows skipping. For example, changed = 16 skips, while changed
            // = 17 gives 17 and 0x51 = 17, so the body runs.
            2 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // One row is emitted per entry of homeAddressResultList, and an empty list
                    // emits nothing. The list is cast to List of FilterOption, so any other
                    // element type fails at the cast.
                    for (option in (owner as FilterState).homeAddressResultList as List<FilterOption>) {
                        composer.startReplaceGroup(639891716)
                        val handler = data as Function1<*, *>
                        val handlerChanged = composer.changed(handler)
                        var selectCallback = composer.rememberedValue()
                        if (handlerChanged || selectCallback == Composer.Empty) {
                            val selection = state as MutableState<*>
                            val intentAdapter = handler as IntentAdapter
                            // Each row's callback captures the shared selection state and the
                            // adapter. The same replace group key is used on every loop pass, so
                            // slots are matched by position in the list.
                            selectCallback = OptionSelectLambda(2, selection, intentAdapter)
                            composer.updateRememberedValue(selectCallback)
                        }
                        val onSelect = selectCallback as Function1<*, *>
                        composer.endReplaceGroup()
                        FilterOptionRows.FilterOptionRow(enabled, option, onSelect, composer, 64)
                    }
                }
            }
            3 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-643074498)
                    val profile = state as ProfileState
                    val prompt = profile.statusPrompt
                    val answer = profile.statusAnswer
                    // The prompt card shows only when a prompt exists and no answer does. The
                    // answer card below shows whenever an answer exists. With neither set, both
                    // cards are skipped and only the summary and the posts header appear.
                    if (prompt != null && answer == null) {
                        val cornerRadius = 30.dp
                        // The card is clipped to a 30dp rounded shape and padded 12dp sideways,
                        // 30dp on top and 10dp at the bottom. The 1dp border is added after the
                        // padding, so it is drawn inside the padded area.
                        val promptModifier = Modifier.fillMaxWidth(1.0f)
                            .clip(RoundedCornerShape(cornerRadius))
                            .padding(horizontal = 12.dp)
                            .padding(top = cornerRadius, bottom = 10.dp)
                        val borderWidth = 1.dp
                        val borderedModifier = promptModifier.border(borderWidth, if (enabled) AppColors.borderDark else AppColors.outlineGray,
                            RoundedCornerShape(cornerRadius))
                        val promptShape = RoundedCornerShape(cornerRadius)
                        val promptElevation = CardStyles.elevation(3.dp, composer, 62)
                        composer.startReplaceGroup(-643045118)
                        // The container uses the scheme's onPrimary when enabled is true and a
                        // fixed color otherwise. This read sits in its own replace group.
                        val promptContainer = if (enabled) {
                            composer.consume(LocalColorScheme).onPrimary
                        } else {
                            p0.C_2.g
                        }
                        composer.endReplaceGroup()
                        Cards.ShadowCard(borderedModifier, promptShape, CardStyles.containerColors(promptContainer, composer), promptElevation,
                            rememberComposableLambda(-945787559, composer, StatusPromptContent(profile, enabled, 0)), composer, 24576, 0)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-642899649)
                    val handler = data as Function1<*, *>
                    if (answer != null) {
                        composer.startReplaceGroup(-642903298)
                        // The derived answer state has no keys. It is created once, on first
                        // composition of this slot, and then read back from the composer on later
                        // runs.
                        var derived = composer.rememberedValue()
                        if (derived == Composer.Empty) {
                            derived = derivedStateOf(DerivedValueLambda(profile, 19))
                            composer.updateRememberedValue(derived)
                        }
                        val answerState = derived as State<*>
                        composer.endReplaceGroup()
                        val cornerRadius = 30.dp
                        val answerModifier = Modifier.fillMaxWidth(1.0f)
                            .clip(RoundedCornerShape(cornerRadius))
                            .padding(horizontal = 12.dp, vertical = 5.dp)
                            .border(1.dp, if (enabled) AppColors.borderDark else AppColors.outlineGray, RoundedCornerShape(cornerRadius))
                        val answerShape = RoundedCornerShape(cornerRadius)
                        val answerElevation = CardStyles.elevation(3.dp, composer, 62)
                        composer.startReplaceGroup(-642865854)
                        val answerContainer = if (enabled) {
                            composer.consume(LocalColorScheme).onPrimary
                        } else {
                            p0.C_2.g
                        }
                        composer.endReplaceGroup()
                        val answerColors = CardStyles.containerColors(answerContainer, composer)
                        // The answer content gets the profile, enabled, the derived state, the
                        // adapter and the navigator. It is the only part of this item that uses
                        // the navigator from owner.
                        val navigator = owner as Z2.a_2
                        val intentAdapter = handler as IntentAdapter
                        Cards.ShadowCard(answerModifier, answerShape, answerColors, answerElevation,
                            rememberComposableLambda(-1744574782, composer, StatusAnswerContent(profile, enabled, answerState, intentAdapter, navigator, 2)),
                            composer, 24576, 0)
                    }
                    composer.endReplaceGroup()
                    val intentAdapter = handler as IntentAdapter
                    // The summary is always emitted. The details follow it only while isExpanded
                    // is true, and the adapter is passed to both.
                    ProfileHeaderParts.ProfileSummary(8, intentAdapter, profile, composer, enabled)
                    composer.startReplaceGroup(-642692973)
                    if (profile.isExpanded) {
                        ProfileHeaderParts.ProfileDetails(8, intentAdapter, profile, composer, enabled)
                    }
                    composer.endReplaceGroup()

                    // "Your posts" header and empty hint
                    val postsPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val postsHash = composer.compoundKeyHash
                    val postsLocals = composer.currentCompositionLocalMap
                    val postsModifier = composer.materializeModifier(Modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(postsPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(postsLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != postsHash) {
                        ComposeOutlines.updateCompositeKeyHash(postsHash, composer, postsHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(postsModifier, ComposeUiNode.SetModifier)
                    val postsTitle = stringResource(R.string.your_post, composer)
                    val labelStyle = AppTypography.label
                    val startAlign = TextAlign.Start
                    val horizontalPadding = 18.dp
                    val postsTitleModifier = Modifier.fillMaxWidth(1.0f).padding(start = horizontalPadding, top = 24.dp)
                    val colorScheme = LocalColorScheme
                    Text(postsTitle, postsTitleModifier, composer.consume(colorScheme).primary, 0L, null, null, null, 0L, null, startAlign, 0L, 0,
                        false, 0, 0, null, labelStyle, composer, 0, 0, 65016)
                    composer.startReplaceGroup(-1236852033)
                    // The empty hint appears only when loading has finished, userFeeds is null or
                    // empty, and neither loadMore nor isPushPullRefresh is set. So a user with
                    // zero posts sees it, but not while a refresh or a further page is pending.
                    if (!profile.isLoading) {
                        val posts = profile.userFeeds as Collection<*>?
                        if ((posts == null || posts.isEmpty()) && !profile.loadMore && !profile.isPushPullRefresh) {
                            val emptyLabel = stringResource(R.string.your_post_empty, composer)
                            val bodyStyle = AppTypography.body
                            val verticalPadding = 12.dp
                            Text(emptyLabel,
                                Modifier.padding(start = horizontalPadding, top = verticalPadding, end = horizontalPadding, bottom = verticalPadding)
                                    .fillMaxWidth(1.0f),
                                composer.consume(colorScheme).secondary, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65528)
                        }
                    }
                    composer.endReplaceGroup()
                    // Closes the posts column. No list items are emitted here; this item ends with
                    // the title and the optional empty hint.
                    composer.endNode()
                }
            }
            // Kinds 4, 5 and 6 use their own methods, which receive the raw arguments and do their
            // own casting and skip checks.
            4 -> renderSearchField(p1, p2, p3)
            5 -> renderSearchFieldForEdit(p1, p2, p3)
            6 -> renderPaddedContent(p1, p2, p3)
            else -> {
                val scope = p1 as B.F_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val navigator = owner as Z2.a_2
                    (state as EditUserNameScreen).Content(enabled, navigator, data as EditUserNameViewModel, composer, 576)
                }
            }
        }
    }

    // Decoration box of the search text field: placeholder, inner field and trailing icon
    private fun renderSearchField(
        innerTextField: Any?,
        composer: Any?,
        changed: Any?
    ) {
        // The change check here uses changedInstance on the inner text field, so a new lambda
        // instance marks the body dirty even if it would compare as equal.
        val textField = innerTextField as Function2<Any?, Any?, *>
        val composer = composer as Composer
        val changed = (changed as Number).toInt()
        val dirty = if (changed and 0xe == 0) changed or (if (composer.changedInstance(textField)) 4 else 2) else changed
        if (dirty and 0x5b == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val rowScope = RowScopeInstance
            // The outer row takes weight 1 in the caller's row and is fixed at 38dp tall. Its
            // children are centered vertically.
            val rowModifier = with(rowScope) { Modifier.weight(1.0f, true) }.height(38.dp)
            val centerVertically = Alignment.CenterVertically
            val rowPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materializeModifier(rowModifier)
            val nodeFactory = ComposeUiNode.Constructor
            val hasApplier = composer.applier is Applier<*>
            if (!hasApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                ComposeOutlines.updateCompositeKeyHash(rowHash, composer, rowHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
            // The inner box also takes weight 1, so it takes all the row width left after the
            // trailing progress indicator or icon. The hint and the text field are stacked in it
            // from the top start.
            val boxModifier = with(rowScope) { Modifier.weight(1.0f, true) }
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = composer.materializeModifier(boxModifier)
            if (!hasApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                ComposeOutlines.updateCompositeKeyHash(boxHash, composer, boxHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
            composer.startReplaceGroup(-700390409)
            // state is read as State of String. The hint text shows only while the query is empty,
            // so the first typed character hides it and the text field draws alone.
            val query = state as State<String>
            if (query.value.length == 0) {
                val hintStyle = AppTypography.searchHint
                Text("Try topic, username, ...", null, composer.consume(LocalColorScheme).secondary, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, hintStyle, composer, 6, 0, 65530)
            }
            composer.endReplaceGroup()
            // Only the 0xe bits of dirty are passed to the inner field. For example, dirty = 22
            // passes 22 and 0xe = 6.
            textField.invoke(composer, dirty and 0xe)
            // Closes the box, so the trailing spinner or icon becomes a sibling of the box inside
            // the row, sized 20dp.
            composer.endNode()
            // While a search runs, a 20dp spinner with a 2dp stroke replaces the icon. The two
            // cases open different replace groups and share the single endReplaceGroup that
            // follows.
            if ((owner as SearchScreenState).isSearchInProgress) {
                composer.startReplaceGroup(985611950)
                val progressModifier = Modifier.size(20.dp)
                CircularProgressIndicator(progressModifier, composer.consume(LocalColorScheme).primary, 2.dp, 0L, 0, composer, 390, 24)
            } else {
                composer.startReplaceGroup(986011168)
                // The drawable is chosen by enabled. Tapping the circular icon runs a
                // QueryActionLambda bound to the SearchViewModel in data, the number 24 and the
                // query state.
                val icon = painterResource(if (enabled) R.drawable.ic_close else R.drawable.ic_search_feed, composer, 0)
                val iconModifier = Modifier.size(20.dp).clip(CircleShape)
                    .clickable(onClick = QueryActionLambda(data as SearchViewModel, 24, query) as () -> Unit)
                composer.startReplaceGroup(-1907827988)
                // The tint is the primary color when the query has text and the hint color when it
                // is empty, so it follows the same length check as the placeholder.
                val tint = if (query.value.length > 0) {
                    composer.consume(LocalColorScheme).primary
                } else {
                    AppColors.hint
                }
                composer.endReplaceGroup()
                Image(icon, null, iconModifier, null, null, 0.0f, ColorFilter.tint(tint), composer, 56, 56)
            }
            composer.endReplaceGroup()
            // Closes the outer row, which balances the two nodes opened in this method.
            composer.endNode()
        }
    }

    // Same decoration box as renderSearchField, for the hashtag search screen
    private fun renderSearchFieldForEdit(
        innerTextField: Any?,
        composer: Any?,
        changed: Any?
    ) {
        // Behaves like renderSearchField, but the owner must be a SearchHashtagScreenState and the
        // data a HashtagSearchViewModel. The casts fail if this body is used with the plain search
        // types.
        val textField = innerTextField as Function2<Any?, Any?, *>
        val composer = composer as Composer
        val changed = (changed as Number).toInt()
        val dirty = if (changed and 0xe == 0) changed or (if (composer.changedInstance(textField)) 4 else 2) else changed
        if (dirty and 0x5b == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val rowScope = RowScopeInstance
            // The height is applied before the weight here, but both still give a 38dp row that
            // takes weight 1 in the parent row.
            val rowModifier = with(rowScope) { Modifier.height(38.dp).weight(1.0f, true) }
            val centerVertically = Alignment.CenterVertically
            val rowPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materializeModifier(rowModifier)
            val nodeFactory = ComposeUiNode.Constructor
            val hasApplier = composer.applier is Applier<*>
            if (!hasApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                ComposeOutlines.updateCompositeKeyHash(rowHash, composer, rowHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
            val boxModifier = with(rowScope) { Modifier.weight(1.0f, true) }
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = composer.materializeModifier(boxModifier)
            if (!hasApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                ComposeOutlines.updateCompositeKeyHash(boxHash, composer, boxHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
            composer.startReplaceGroup(-1019455933)
            val query = state as State<String>
            if (query.value.length == 0) {
                val hintStyle = AppTypography.searchHint
                Text("Try topic, username, ...", null, composer.consume(LocalColorScheme).secondary, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, hintStyle, composer, 6, 0, 65530)
            }
            composer.endReplaceGroup()
            textField.invoke(composer, dirty and 0xe)
            composer.endNode()
            // The spinner follows isLoading on the hashtag state instead of isSearchInProgress.
            if ((owner as SearchHashtagScreenState).isLoading) {
                composer.startReplaceGroup(-1247841310)
                val progressModifier = Modifier.size(20.dp)
                CircularProgressIndicator(progressModifier, composer.consume(LocalColorScheme).primary, 2.dp, 0L, 0, composer, 390, 24)
            } else {
                composer.startReplaceGroup(-1247442123)
                val icon = painterResource(if (enabled) R.drawable.ic_close else R.drawable.ic_search_feed, composer, 0)
                val iconModifier = Modifier.size(20.dp).clip(CircleShape)
                    .clickable(onClick = QueryActionLambda(data as HashtagSearchViewModel, 27, query) as () -> Unit)
                composer.startReplaceGroup(1622355736)
                val tint = if (query.value.length > 0) {
                    composer.consume(LocalColorScheme).primary
                } else {
                    AppColors.hint
                }
                composer.endReplaceGroup()
                Image(icon, null, iconModifier, null, null, 0.0f, ColorFilter.tint(tint), composer, 56, 56)
            }
            composer.endReplaceGroup()
            composer.endNode()
        }
    }

    // Root content of the main activity: navigator plus a bottom overlay while loading
    private fun renderPaddedContent(
        innerPadding: Any?,
        composer: Any?,
        changed: Any?
    ) {
        // The skip test is inlined. PaddingValues is compared with changed, so new padding from
        // the scaffold re-runs the body. Applying the mask gives 18 when unchanged: for changed =
        // 16, 16 or 2 = 18, and 18 and 0x5b = 18.
        val innerPadding = innerPadding as PaddingValues
        val composer = composer as Composer
        val changed = (changed as Number).toInt()
        if ((if (changed and 0xe == 0) changed or (if (composer.changed(innerPadding)) 4 else 2) else changed) and 0x5b == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fullSize = Modifier.fillMaxSize(1.0f)
            // When enabled is true the root ignores the scaffold's bottom inset. Otherwise it pads
            // by innerPadding's bottom value, for example 56dp of inset gives 56dp of padding.
            val bottomPadding = if (enabled) {
                0.dp
            } else {
                innerPadding.calculateBottomPadding()
            }
            val rootModifier = fullSize.padding(PaddingValues(bottom = bottomPadding))
            val topStart = Alignment.TopStart
            val rootPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val rootHash = composer.compoundKeyHash
            val rootLocals = composer.currentCompositionLocalMap
            val rootMaterialized = composer.materializeModifier(rootModifier)
            val nodeFactory = ComposeUiNode.Constructor
            val hasApplier = composer.applier is Applier<*>
            if (!hasApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(rootPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(rootLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != rootHash) {
                ComposeOutlines.updateCompositeKeyHash(rootHash, composer, rootHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(rootMaterialized, setModifier)
            val boxScope = BoxScopeInstance
            composer.startReplaceGroup(-992143452)
            // The observer is created once, on first composition, and kept in the slot. It wraps a
            // setter bound to the loading state, so a value emitted by the live data reaches
            // loading through it.
            var remembered = composer.rememberedValue()
            val loading = data as MutableState<Boolean>
            if (remembered == Composer.Empty) {
                val setter = StateSetterLambda(loading, 15)
                val created = FunctionObserver(setter)
                composer.updateRememberedValue(created)
                remembered = created
            }
            val observer = remembered as Observer<Any?>
            composer.endReplaceGroup()
            val liveData = owner as LiveData<Any?>
            val activity = state as MainActivity
            // Each run passes the same remembered observer and the same activity as lifecycle
            // owner to observe.
            liveData.observe(activity, observer)
            // A new StartScreen instance is built on every run of this body and passed with
            // MainComposables.content and fixed arguments to the call below.
            val startScreen = StartScreen()
            Z2.e_2.a(startScreen, null, null, null, MainComposables.content, composer, 24576, 14)
            composer.startReplaceGroup(-992134762)
            // The overlay exists only while loading is true. It is full width and aligned
            // bottom-center, with the scaffold's bottom inset plus 40dp below it; for example, a
            // 56dp inset gives 96dp.
            if (loading.value) {
                val overlayBottom = innerPadding.calculateBottomPadding()
                val overlayModifier = with(boxScope) {
                    Modifier.padding(bottom = overlayBottom + 40.dp).fillMaxWidth(1.0f).align(Alignment.BottomCenter)
                }
                // The overlay box uses the same top-start measure policy as the root, and it is
                // gated by the same applier check computed at the top of the method.
                val overlayPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val overlayHash = composer.compoundKeyHash
                val overlayLocals = composer.currentCompositionLocalMap
                val overlayMaterialized = composer.materializeModifier(overlayModifier)
                if (!hasApplier) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(overlayPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(overlayLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != overlayHash) {
                    ComposeOutlines.updateCompositeKeyHash(overlayHash, composer, overlayHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(overlayMaterialized, setModifier)
                Xb.h_2.f(0, composer)
                composer.endNode()
            }
            composer.endReplaceGroup()
            // Closes the root box. The overlay node, when present, was already closed inside its
            // replace group, so the nesting stays balanced whether loading is true or false.
            composer.endNode()
        }
    }
}
