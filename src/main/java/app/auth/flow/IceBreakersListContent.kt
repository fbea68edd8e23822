/*
 * Builds the ice-breaker list screen, shares its lazy list content with the interest chips, and
 * links the view model's effects to navigation. ScreenContent stacks the header, a loading or
 * error line, and a LazyColumn whose content comes from ListContent: case 0 for prompts, case 1
 * for interests. Each prompt row sends ClickOnIceBreaker, and UsersScreenEffect hands each effect
 * to LoadStateCoroutine, one at a time.
 */
package app.auth.flow

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.theme.AppColors
import app.compose.theme.AppTypography
import app.chat.actions.InterestState
import app.ipc.CoroutineLauncher
import app.widgets.ResponseUtils
import cafe.adriel.voyager.navigator.Navigator
import com.welnetix.R
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The ice-breaker list screen's body (UsersScreen): a top bar with the back image and the title,
 * then the list ([ListContent] case 0) in [listState]; each tapped prompt goes to [onIntent] as
 * [ClickOnIceBreaker].
 */
fun ResponseUtils.ScreenContent(listState: LazyListState, state: IceBreakersState, navigator: Navigator, onIntent: (Any?) -> Any?) {
    // The theme comes from the system setting here, unlike the header entry below, which takes it
    // as an argument.
    val isDarkTheme = isSystemInDarkTheme()
    Column(modifier = Modifier.fillMaxSize()) {
        IceBreakersHeader(navigator, isDarkTheme)
        // Loading takes precedence over an error. With neither, nothing shows above the list, and
        // the list renders underneath in every case.
        when {
            state.isLoading -> CircularProgressIndicator()
            state.isError -> Text(text = state.errorMessage ?: "", modifier = Modifier.padding(18.dp))
        }
        // listState comes from the caller, so the scroll position outlives recomposition of this
        // body.
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState, content = ListContent(0, state, onIntent, isDarkTheme))
    }
}

/** The ice-breaker list's top bar: the back image pops [navigator]; the title centred between equal sides. */
fun IceBreakersHeader(navigator: Navigator, isDarkTheme: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 18.dp, top = 44.dp, end = 18.dp, bottom = 8.dp).height(43.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_setting_screen_back_button),
            contentDescription = "Back Press",
            modifier = Modifier.size(80.dp).clickable { navigator.pop() },
            colorFilter = ColorFilter.tint(if (isDarkTheme) AppColors.White else AppColors.Black),
        )
        // The title takes the remaining width and centres within it. With 80 dp on each side, it
        // sits in the middle of the row.
        Text(
            text = "Ice breakers",
            modifier = Modifier.weight(1f).wrapContentWidth(Alignment.CenterHorizontally),
            style = AppTypography.title,
        )
        // This empty 80 dp spacer matches the back image's width, which keeps the title centred.
        Spacer(modifier = Modifier.size(80.dp))
    }
}

/** The compiled form's top bar of the ice-breaker list (ComposableDispatch case 0). */
fun ResponseUtils.Content(changed: Int, composer: Composer, navigator: Navigator, isDarkTheme: Boolean) =
    IceBreakersHeader(navigator, isDarkTheme)

/** The interests by category as chips (ListContent case 1); a tap hands the chip's interest to [onToggle] (ComposeContentLambda kind 2). */
fun CoroutineLauncher.InterestContent(state: InterestState, isDarkTheme: Boolean, onToggle: (Any?) -> Unit, composer: Composer, changed: Int) =
    LazyColumn(content = ListContent(1, state, onToggle, isDarkTheme))

/** The ice-breaker list's one item (ListContent case 0): a row per prompt; a tap sends [ClickOnIceBreaker]. */
class IceBreakersItemContent(
    val state: IceBreakersState,
    val isDarkTheme: Boolean,
    val onIntent: (Any?) -> Unit,
    val kind: Int,
) : (LazyItemScope, Composer, Int) -> Any? {
    // All the prompts render in one Column inside a single lazy item, so the LazyColumn recycles
    // no rows and a long list is composed in full.
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int): Any? {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Each row's click captures its own iceBreaker, so the intent carries the prompt that
            // was tapped.
            state.listOfIceBreakersDto.forEach { iceBreaker ->
                ResponseUtils.IceBreakersItem(isDarkTheme, iceBreaker, { onIntent(ClickOnIceBreaker(iceBreaker)) }, composer, 0)
            }
        }
        return Unit
    }
}

/**
 * The ice-breaker list screen's effect (UsersScreen.renderScreen): hands each effect the view model
 * sends to [LoadStateCoroutine], which opens the tapped ice-breaker's editor.
 */
class UsersScreenEffect(
    val navigator: Navigator,
    val screen: UsersScreen,
    val viewModel: IceBreakersViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs until the intent flow completes or the scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The raw continuation goes to LoadStateCoroutine. If it returns the suspended marker,
        // collection waits until it resumes the continuation; otherwise collection moves on at
        // once, so effects are handled strictly in order.
        viewModel.intentFlow.collect { effect ->
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                LoadStateCoroutine(navigator as Z2.Navigator, screen, continuation).invoke(effect, continuation)
            }
        }
    }
}
