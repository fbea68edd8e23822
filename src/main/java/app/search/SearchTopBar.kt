/*
 * Lays out the search screen body as a full-height column. The column holds a search row (back
 * icon and query field), a filter TabRow once results are available, and a weighted LazyColumn of
 * results. Layout nodes are emitted by hand: each node is started, created or reused, given its
 * measure policy, locals, key hash and modifier, and finally closed with endNode, with the inner
 * node closed first. The query text lives in queryState and screen data in SearchScreenState.
 * Edits, tab choices and list items route back to SearchViewModel through the action objects built
 * here.
 */
package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.welnetix.R
import app.actions.ViewModelStateAction
import app.common.FocusAction
import app.common.StateAction
import app.decorations.FieldDecoration
import app.feed.action.PostActionsState
import app.flags.FlagContent
import app.navigation.Navigator
import app.theme.Palette
import app.theme.TextStyles
import kotlin.reflect.KFunction

class SearchTopBar(
    val itemSpacing: Float,
    val primaryCallback: KFunction<*>,
    val secondaryCallback: KFunction<*>,
    val focusManager: FocusManager,
    val onSelect: (Any?) -> Any?,
    val queryState: MutableState<String>,
    val navController: Navigator,
    val state: SearchScreenState,
    val viewModel: SearchViewModel,
    val postActions: PostActionsState,
    val enabled: Boolean,
    val canGoBack: Boolean,
) : Function3<Any, Composer, Int, Unit> {
    /**
     * Despite their names, key is the Composer and state is the change mask. Screen data comes
     * from the state property and is read as screenState further down.
     */
    override operator fun invoke(
        item: Any,
        key: Composer,
        state: Int,
    ) {
        // Only bits 0x51 of the mask matter here. For example, a mask of 16 while the composer is
        // skipping reuses the previous output, but 17 or 80 recomposes.
        if ((state and 0x51) == 16 && key.skipping) {
            key.skipToGroupEnd()
        } else {
            val modifier = Modifier

            // Root column node
            val columnModifier = modifier.fillMaxSize(1.0f)
            // The root column stacks its children from the top and aligns them to the start.
            // fillMaxSize lets the list below take the height left over.
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, key, 0)
            val columnKeyHash = key.compoundKeyHash
            val columnLocals = key.currentCompositionLocalMap
            val columnNodeModifier = key.materializeModifier(columnModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // Nodes can only be emitted when the composer has an Applier. Otherwise invalidApplier
            // fails before any node is started, and the row below repeats the same check.
            val hasValidApplier = key.applier is Applier<*>
            if (!hasValidApplier) {
                invalidApplier()
            }
            // On first composition a new node is created from the factory; on later passes the
            // existing node is reused, and the setters below refresh it.
            key.startReusableNode()
            if (key.inserting) {
                key.createNode(nodeFactory)
            } else {
                key.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(key).set(columnPolicy, setMeasurePolicy)
            val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(key).set(columnLocals, setCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is written to the node only when it is inserted or when the
            // hash differs from the remembered one. This avoids rewriting it on every pass.
            if (key.inserting || key.rememberedValue() != columnKeyHash) {
                key.updateRememberedValue(columnKeyHash)
                key.apply(columnKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(key).set(columnNodeModifier, setModifier)

            // Search row node: back button and query field
            val rowModifier = modifier.padding(vertical = 5.dp).fillMaxWidth(1.0f)
            val spacing = 12.dp
            // Padding adds up: 5 dp vertical outside, then 18 dp horizontal and 12 dp vertical
            // inside. That gives 17 dp above and below the row content.
            val paddedRowModifier = rowModifier.padding(horizontal = 18.dp, vertical = spacing)
            // The row places its children from the start and centers them vertically, so the icon
            // lines up with the taller text field.
            val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, key, 48)
            val rowKeyHash = key.compoundKeyHash
            val rowLocals = key.currentCompositionLocalMap
            val rowNodeModifier = key.materializeModifier(paddedRowModifier)
            if (!hasValidApplier) {
                invalidApplier()
            }
            key.startReusableNode()
            if (key.inserting) {
                key.createNode(nodeFactory)
            } else {
                key.useNode()
            }
            Updater<ComposeUiNode>(key).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(key).set(rowLocals, setCompositionLocals)
            if (key.inserting || key.rememberedValue() != rowKeyHash) {
                key.updateRememberedValue(rowKeyHash)
                key.apply(rowKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(key).set(rowNodeModifier, setModifier)

            // The back icon is clipped to a circle so its click ripple stays round.
            // BackClickAction receives canGoBack, the focus manager and the navigator.
            val backIcon = painterResource(R.drawable.ic_back_arrow, key, 0)
            val iconModifier = modifier.clip(CircleShape)
            val canGoBack = this.canGoBack
            val focusManager = this.focusManager
            val navController = this.navController
            Icon(
                backIcon,
                "Back",
                iconModifier.clickable(onClick = BackClickAction(canGoBack, focusManager, navController, 1)),
                Color(0),
                key,
                56,
                8,
            )

            // Reading queryState.value during composition means this block recomposes whenever the
            // query changes.
            val queryState = this.queryState
            val value = queryState.value
            val fieldTextStyle = TextStyles.body.copy(color = key.consume(LocalColorScheme).primary)
            val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
            // The Done action is remembered in its own group. It is rebuilt only when focusManager
            // changes or when nothing has been stored yet, so the same FocusAction is reused
            // across recompositions.
            key.startReplaceGroup(142602592)
            val focusChanged = key.changed(focusManager)
            var doneAction = key.rememberedValue()
            if (focusChanged || doneAction == Composer.Empty) {
                doneAction = FocusAction(focusManager, 5)
                key.updateRememberedValue(doneAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onDone = doneAction as (KeyboardActionScope) -> Unit
            key.endReplaceGroup()
            val keyboardActions = KeyboardActions(onDone = onDone)

            val startPadded = modifier.padding(start = 10.dp)
            val rowWeight = 1.0f
            if (!(rowWeight > 0.0)) {
                throw IllegalArgumentException("invalid weight $rowWeight; must be greater than zero")
            }
            // The weight must be positive. LayoutWeightElement with fill=true makes the field
            // stretch over the row width left after the icon and the 10 dp start padding.
            val weighted = startPadded.then(LayoutWeightElement(rowWeight.coerceAtMost(Float.MAX_VALUE), true))
            // The shadow is drawn only when canGoBack is true. Its 30 dp rounded shape matches the
            // background and the border.
            val shadowed = if (canGoBack) weighted.shadow(6.dp, RoundedCornerShape(30.dp)) else weighted
            val enabled = this.enabled
            // enabled selects the field's surface color: primarySurface when true,
            // secondarySurface when false.
            val fieldBackground = if (enabled) Palette.primarySurface else Palette.secondarySurface
            val cornerRadius = 30.dp
            val fieldModifier = shadowed
                .background(fieldBackground, RoundedCornerShape(cornerRadius))
                .border(1.dp, Palette.outline, RoundedCornerShape(cornerRadius))
                .padding(horizontal = spacing)
            val cursorColor = key.consume(LocalColorScheme).primary
            val cursorBrush = SolidColor(cursorColor)
            val viewModel = this.viewModel
            // Each edit is passed to ViewModelStateAction, which is built from the view model and
            // queryState. The field shows queryState's value, so the visible text changes only
            // when that state is updated.
            val onValueChange = ViewModelStateAction(viewModel, 23, queryState)
            val screenState = this.state
            // The cursor uses the theme's primary color, and FieldDecoration builds the decoration
            // around the text from the screen state, back flag, query and view model.
            BasicTextField(
                value,
                onValueChange,
                fieldModifier,
                false,
                false,
                fieldTextStyle,
                keyboardOptions,
                keyboardActions,
                true,
                0,
                0,
                null,
                null,
                null,
                cursorBrush,
                rememberComposableLambda(-536169164, true, FieldDecoration(screenState, canGoBack, queryState, viewModel, 4), key),
                key,
                102236160,
                196608,
                15896,
            )
            // Closes the row node. The tab row and the list that follow become children of the
            // column, not of the row.
            key.endNode()

            // The filter tabs are shown only once there are results
            key.startReplaceGroup(-1566042845)
            // indexOf matches by equality and returns the first matching position, so a
            // selectedFilter that is duplicated in filters highlights its first occurrence.
            if (screenState.searchResultsAvailable) {
                // If selectedFilter is not in filters, indexOf gives -1 and that index is passed to
                // TabRow.
                val selectedIndex = screenState.filters.indexOf(screenState.selectedFilter)
                val tabRowColor = Color.Transparent
                // TabRow gets a transparent container. Its indicator comes from
                // TabIndicatorContent with the selected index, its divider from FlagContent, and
                // its tabs from StateAction, which uses the screen state and the view model.
                TabRow(
                    selectedIndex,
                    modifier.fillMaxWidth(1.0f),
                    tabRowColor,
                    Color(0),
                    rememberComposableLambda(1030361634, true, TabIndicatorContent(selectedIndex, enabled), key),
                    rememberComposableLambda(-1639269373, true, FlagContent(enabled, 3), key),
                    rememberComposableLambda(-2111266782, true, StateAction(screenState, 6, viewModel), key),
                    key,
                    1794480,
                )
            }
            key.endReplaceGroup()

            val columnWeight = 1.0f
            if (!(columnWeight > 0.0)) {
                throw IllegalArgumentException("invalid weight $columnWeight; must be greater than zero")
            }
            // A weight of 1 gives the LazyColumn all the column height left below the search row
            // and the optional tabs.
            val listModifier = LayoutWeightElement(columnWeight.coerceAtMost(Float.MAX_VALUE), true)
            // The list contents come from SearchResultsList, which receives the screen state,
            // query, navigator, spacing, enabled flag and every callback passed to this class.
            LazyColumn(
                listModifier,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                SearchResultsList(
                    screenState,
                    canGoBack,
                    queryState,
                    primaryCallback,
                    navController,
                    itemSpacing,
                    enabled,
                    onSelect,
                    secondaryCallback,
                    postActions,
                ),
                key,
                0,
                254,
            )
            // Closes the root column node. Each startReusableNode above is matched by one endNode,
            // with the inner node closed first.
            key.endNode()
        }
    }
}
