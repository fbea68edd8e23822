/*
 * Draws the thread screen as one full-size column: a header row, loading indicators, a
 * pull-to-refresh area holding the comment list, a divider and a tappable "Add a comment" bar. The
 * constructor only stores its arguments, and invoke reads them on each composition to build click
 * callbacks, effects and list content. The single PullRefreshState named density is shared by the
 * pull gesture, the refresh indicator and the spacer that grows as the list is pulled. uiState
 * decides which loading indicators show, while stateHolder, flowState and the dispatchers are
 * handed on to the scroll effect and the list.
 */
package app.feed5

import app.actions.ScreenAction
import app.feed.action.PostActionsState
import app.chat.callbacks.ReferenceDispatcher
import app.components.HeaderActionButton
import app.lists.ActionsHolder
import app.components.LoadingIndicator
import app.navigation.Navigator
import app.onboarding3.NavigateBackAction
import app.compose.theme.AppColors
import app.compose.theme.AppTypography
import app.thread.CommentListContent
import app.thread.ScrollCondition
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welnetix.R

// Content of the thread screen, drawn inside SPBackground.
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
class CommentScreen(
    ioContext: ReferenceDispatcher,
    mainContext: ReferenceDispatcher,
    actions: ActionsHolder,
    density: PullRefreshState,
    stateHolder: MutableState<Any?>,
    flowState: MutableState<Any?>,
    navigator: Navigator,
    scaffoldState: ArrangementSpec,
    uiState: ThreadScreenState,
    viewModel: PostCommentsViewModel,
    repository: PostActionsState,
    isDarkTheme: Boolean
) {
    /**
     * Each argument is kept as a read-only property so that invoke can pass the same instances to
     * every callback and content object it creates.
     */
    val uiState: ThreadScreenState = uiState
    val density: PullRefreshState = density
    val isDarkTheme: Boolean = isDarkTheme
    val navigator: Navigator = navigator
    val viewModel: PostCommentsViewModel = viewModel
    val actions: ActionsHolder = actions
    val ioContext: ReferenceDispatcher = ioContext
    val scaffoldState: ArrangementSpec = scaffoldState
    val stateHolder: MutableState<Any?> = stateHolder
    val mainContext: ReferenceDispatcher = mainContext
    val repository: PostActionsState = repository
    val flowState: MutableState<Any?> = flowState

    /**
     * Called from a column scope, it rebuilds the whole layout whenever state it reads, such as
     * uiState flags or the pull progress, changes.
     */
    @Composable
    operator fun invoke(SPBackground: ColumnScope) {
        Box {
            // Children are laid out top to bottom in the order written, so moving a block here
            // moves it on screen.
            Column(Modifier.fillMaxSize()) {
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Clicking the back arrow runs a NavigateBackAction built from the navigator
                    // and 5.
                    Icon(
                        painter = painterResource(R.drawable.ic_back_arrow),
                        contentDescription = "Back",
                        modifier = Modifier.clickable(onClick = NavigateBackAction(navigator, 5))
                    )
                    // weight(1f) makes the title take all the space left in the row, which pushes
                    // the action button to the right edge.
                    Text(
                        "Thread",
                        modifier = Modifier.weight(1f),
                        style = AppTypography.heading.copy(fontWeight = b1.w_2.e)
                    )
                    // The header button's action is a ScreenAction built from the view model, 9
                    // and the current uiState.
                    HeaderActionButton(ScreenAction(viewModel, 9, uiState))
                }
                // While refreshing, this indicator under the header shows together with the
                // PullRefreshIndicator below, since both read isRefreshing.
                if (uiState.isRefreshing) {
                    LoadingIndicator()
                }
                // remember keeps one derived state across recompositions, and derivedStateOf tells
                // readers only when ScrollCondition's result actually changes, not on every scroll
                // frame.
                val scrollState = remember { derivedStateOf(ScrollCondition(actions, 2)) }
                // Keyed on the derived value, so each time that value changes the running
                // ScrollStateEffect is cancelled and started again; recompositions with the same
                // value leave it running.
                LaunchedEffect(
                    scrollState.value,
                    block = ScrollStateEffect(uiState, ioContext, scaffoldState, scrollState, stateHolder, null)
                )
                val currentDensity = LocalDensity.current
                // Grows with the pull-to-refresh progress.
                Spacer(
                    Modifier.height(
                        animateDpAsState((density.progress * 40).dp, tween(100), label = "").value
                    )
                )
                // weight(1f) gives the list whatever height the header and bottom bar leave.
                // pullRefresh feeds drags into density, and the spacer above reads its progress: a
                // progress of 0.5 gives a target of 20dp, animated over 100 ms.
                Box(Modifier.fillMaxWidth().weight(1f).pullRefresh(density)) {
                    // With scale set to false the indicator keeps its size while pulled, and it
                    // shows a spinner whenever uiState.isRefreshing is true.
                    PullRefreshIndicator(
                        refreshing = uiState.isRefreshing,
                        state = density,
                        modifier = Xd.k_2.n(Modifier.align(Alignment.TopCenter), 0f),
                        contentColor = MaterialTheme.colorScheme.a,
                        backgroundColor = MaterialTheme.colorScheme.b,
                        scale = false
                    )
                    // Providing null for the overscroll configuration turns off the overscroll
                    // effect for the comment list inside.
                    CompositionLocalProvider(
                        LocalOverscrollConfiguration provides null,
                        content = CommentListContent(
                            actions,
                            uiState,
                            isDarkTheme,
                            ioContext,
                            scaffoldState,
                            mainContext,
                            repository,
                            navigator,
                            viewModel,
                            flowState
                        )
                    )
                }
                // The load-more indicator sits below the list and above the divider, so it appears
                // at the list's bottom edge.
                if (uiState.isLoadingMore) {
                    LoadingIndicator()
                }
                // The divider and the comment bar's border both choose the dark or light outline
                // from isDarkTheme.
                HorizontalDivider(
                    thickness = 1.dp,
                    color = if (isDarkTheme) AppColors.darkOutline else AppColors.lightOutline
                )
                Box(
                    Modifier.fillMaxWidth()
                        .background(if (isDarkTheme) AppColors.darkSurface else AppColors.lightSurface)
                        .padding(horizontal = 10.dp, vertical = 7.dp)
                ) {
                    // This is plain text, not an input field; a tap runs ScreenAction(viewModel,
                    // 10, scaffoldState). The border is drawn before the clip, clickable comes
                    // after the clip so its ripple stays inside the rounded shape, and the padding
                    // comes last so it counts as part of the tap area.
                    Text(
                        "Add a comment",
                        style = AppTypography.body,
                        color = MaterialTheme.colorScheme.f,
                        modifier = Modifier.fillMaxWidth()
                            .border(
                                1.dp,
                                if (isDarkTheme) AppColors.darkOutline else AppColors.lightOutline,
                                RoundedCornerShape(30.dp)
                            )
                            .clip(RoundedCornerShape(30.dp))
                            .clickable(onClick = ScreenAction(viewModel, 10, scaffoldState))
                            .padding(horizontal = 12.dp, vertical = 9.5.dp)
                    )
                }
            }
        }
    }
}
