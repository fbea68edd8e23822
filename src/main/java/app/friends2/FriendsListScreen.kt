/*
 * Renders a Voyager screen that lists a user's friends from a Koin-provided FriendsViewModel. The
 * no-argument Content collects the view model's state, routes effects to navigation, and passes
 * the state and a dispatch function into the stateless Content overload. That overload draws a
 * header and a pull-to-refresh list that shifts down as the user pulls. It sends a load-more
 * action when the end of the list is reached and shows a toast when the state asks for one. List
 * and toast input go back to the view model as FriendsListAction values, while the back button
 * pops the navigator directly.
 */
package app.friends2

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.chat.messages.MessageActions as ChatScreen
import app.ui.components.ToastMessage
import app.ui.CollectEffects as CollectEffect
import app.ui.theme.ColorPalette
import com.welnetix.ui.theme.TypeScale
import app.ui.RefreshingEffect
import app.profile.friendActionHandler
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.welnetix.R
import dto.WelnetixUserDto
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

class FriendsListScreen(val userId: String = "") : Screen {

    /**
     * Assigned once, so each screen instance keeps one key and separate instances get distinct
     * keys in the navigator stack.
     */
    override val key: ScreenKey = uniqueScreenKey

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Content(
        isDark: Boolean,
        state: FriendsListScreenState,
        navigator: Navigator,
        dispatch: (FriendsListAction) -> Unit
    ) {
        val background = if (isDark) ColorPalette.dark else ColorPalette.lightBackground

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(background)
        ) {
            Header(isDark, navigator)

            val listState = rememberLazyListState()
            val isRefreshing = state.isPushPullRefresh
            // A pull past the threshold dispatches RefreshFriends, but the spinner follows
            // isPushPullRefresh, so refreshing only ends when the state clears that flag.
            val pullRefreshState = rememberPullRefreshState(isRefreshing, { dispatch(RefreshFriends) })

            if (isRefreshing) {
                RefreshingEffect()
            }

            val density = LocalDensity.current

            // The list is pushed down while pulling instead of showing the stock indicator
            val pullOffset = animateDpAsState(
                targetValue = (pullRefreshState.progress * 40).dp,
                animationSpec = tween(durationMillis = 100),
                label = ""
            )
            Spacer(Modifier.height(pullOffset.value))

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState)
            ) {
                // Drawn at alpha 0, so it is invisible and the Spacer offset above is the only
                // pull feedback.
                PullRefreshIndicator(
                    refreshing = state.isPushPullRefresh,
                    state = pullRefreshState,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .alpha(0f),
                    backgroundColor = MaterialTheme.colorScheme.onPrimary,
                    contentColor = MaterialTheme.colorScheme.primary
                )

                LazyColumn(
                    state = listState,
                    contentPadding = PaddingValues(12.dp)
                ) {
                    // The row click callback gets an id, looks that friend up in the current list
                    // and passes the match to the handler from friendActionHandler(dispatch); an
                    // id not in the list does nothing.
                    items(state.friendList.size, itemContent = FriendItemRenderer(state.friendList, isDark, state,
                        { id -> state.friendList.firstOrNull { it.id == id }?.let(friendActionHandler(dispatch)) }, navigator))
                }

                // Keyed on state, so the derived value is rebuilt with each new state instead of
                // reading an old list size or page count.
                val shouldLoadMore = remember(state) {
                    derivedStateOf {
                        val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                        // With 20 friends, last visible index 19, page 1 of 3 and no load running,
                        // this is true. An empty list falls back to index 0, and 0 >= -1 holds.
                        lastVisibleIndex >= state.friendList.size - 1 && state.currentPage <= state.totalPage && !state.isLoading
                    }
                }

                // Keyed on the boolean, so LoadMoreFriends is sent once each time the value turns
                // from false to true, not on every scroll frame.
                LaunchedEffect(shouldLoadMore.value) {
                    if (shouldLoadMore.value) {
                        dispatch(LoadMoreFriends)
                    }
                }
            }
        }

        // The toast stays until showToastMessage turns false, and a null errorMessage is shown as
        // empty text.
        if (state.showToastMessage) {
            Box(modifier = Modifier.fillMaxSize()) {
                ToastMessage(
                    Modifier.align(Alignment.BottomCenter),
                    state.errorMessage ?: "",
                    { dispatch(HideToastMessage) }
                )
            }
        }
    }

    @Composable
    fun Header(isDark: Boolean, navigator: Navigator) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 18.dp, top = 42.dp, bottom = 12.dp)
                .height(48.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Image(
                painter = painterResource(R.drawable.ic_setting_screen_back_button),
                contentDescription = "Name Image",
                modifier = Modifier
                    .size(80.dp)
                    .clickable { navigator.pop() },
                colorFilter = ColorFilter.tint(if (isDark) ColorPalette.iconLight else ColorPalette.dark)
            )

            Text(
                text = "Friends",
                modifier = Modifier
                    .weight(1f)
                    .wrapContentSize(Alignment.Center),
                color = MaterialTheme.colorScheme.primary,
                style = TypeScale.title
            )

            // Matches the 80.dp back button so the weighted title sits centered in the row.
            Spacer(Modifier.size(80.dp))
        }
    }

    @Composable
    internal fun observeEvents(viewModel: FriendsViewModel, navigator: Navigator) {
        // Only OpenChatScreen effects are handled, each pushing a ChatScreen for its channelId,
        // and other effects are ignored.
        CollectEffect(viewModel, null) { effect ->
            if (effect is OpenChatScreen) {
                navigator.push(ChatScreen(effect.channelId))
            }
        }
    }

    @Composable
    override fun Content() {
        // Koin builds the view model with userId as its parameter.
        val viewModel: FriendsViewModel = koinViewModel { parametersOf(userId) }
        val state = viewModel.state.collectAsState().value
        val navigator = LocalNavigator.currentOrThrow
        val isDark = isSystemInDarkTheme()

        observeEvents(viewModel, navigator)

        Content(
            isDark = isDark,
            state = state,
            navigator = navigator,
            dispatch = viewModel::sendIntent
        )
    }

    @Composable
    private fun UserRow(
        user: WelnetixUserDto,
        loginUserId: Int,
        clickOnUser: (WelnetixUserDto) -> Unit
    ) {
        // Clicks go through UserClickAction, which ignores the signed-in user's own row, and a
        // null name shows as empty text.
        Text(
            text = user.name ?: "",
            modifier = Modifier.clickable { UserClickAction(user, loginUserId, clickOnUser) }
        )
    }
}
