/*
 * Draws the hashtag search screen. A top row holds a back arrow and a rounded single-line search
 * field. Below it comes the result list, a no-results message, or nothing while loading. Each edit
 * writes queryState, clears pending Handler work and posts a viewModel.search for the new text.
 * Whether the list has scrolled past its first item is mirrored into scrollEffectState, and the
 * query state and a height based on screen size are passed on to ListContentBuilder.
 */
package app.chat.ui2

import android.os.Handler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.welnetix.R
import app.feed.action.PostActionsState
import kotlin.reflect.KFunction1
import navigation.Navigator
import theme.BodyTextStyle
import theme.DisabledFieldColor
import theme.EnabledFieldColor
import theme.FieldBorderColor

/**
 * Every input is captured at construction, and isFocused and enabled are plain values, not states.
 * A change to them shows only when a new instance is built and invoked.
 */
class SearchScreenContent(
    private val onPostIntent: KFunction1<LocalPostAction, Unit>,
    private val onIntent: KFunction1<SearchHashtagScreenIntent, Unit>,
    private val listState: LazyListState,
    private val keyboardController: SoftwareKeyboardController?,
    private val onPostClick: (PostId) -> Unit,
    private val queryState: MutableState<String>,
    private val scrollEffectState: MutableState<Boolean>,
    private val navigator: Navigator,
    private val handler: Handler,
    private val screen: DispatchLambda2,
    private val screenState: SearchHashtagScreenState,
    private val viewModel: HashtagSearchViewModel,
    private val postState: PostActionsState,
    private val enabled: Boolean,
    private val isFocused: Boolean,
) {

    @Composable
    operator fun invoke(scope: BoxScope) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .padding(vertical = 5.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_back_arrow),
                    contentDescription = "Back",
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable {
                            // The keyboard is hidden only when the field is focused, and this
                            // happens before the screen is popped.
                            if (isFocused) keyboardController?.hide()
                            navigator.pop()
                        }
                )

                // weight(1f) lets the field take all the row width left over after the icon and
                // the 10 dp start gap.
                val fieldModifier = Modifier.padding(start = 10.dp).weight(1f)
                // removeCallbacksAndMessages(null) drops everything pending on this Handler, not
                // only earlier searches. The new search is then posted without a delay. If several
                // edits arrive before the Handler's looper runs, only the last posted text is
                // searched.
                BasicTextField(
                    value = queryState.value,
                    onValueChange = { newValue ->
                        queryState.value = newValue
                        handler.removeCallbacksAndMessages(null)
                        handler.post { viewModel.search(newValue) }
                    },
                    modifier = (if (isFocused) fieldModifier.shadow(6.dp, RoundedCornerShape(30)) else fieldModifier)
                        .background(
                            if (enabled) EnabledFieldColor else DisabledFieldColor,
                            RoundedCornerShape(30.dp)
                        )
                        .border(1.dp, FieldBorderColor, RoundedCornerShape(30.dp))
                        .padding(horizontal = 12.dp),
                    textStyle = BodyTextStyle.copy(color = MaterialTheme.colorScheme.primary),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                    singleLine = true,
                    cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                    decorationBox = { innerTextField -> innerTextField() }
                )
            }

            // derivedStateOf turns the index into a boolean, so readers recompose only when it
            // flips, for example when the index goes from 0 to 1, and not on every index change.
            // remember keeps the same derived state across recompositions.
            val isScrolledState = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
            val isScrolled = isScrolledState.value
            // Keyed on the boolean, the effect restarts on each flip and copies the new value into
            // scrollEffectState.
            LaunchedEffect(isScrolled) {
                scrollEffectState.value = isScrolled
            }

            // Height handed to the post list: 76% of the screen height
            val listHeight = LocalConfiguration.current.screenHeightDp * 0.76f
            // If showResults is false and isLoading is true, nothing is drawn below the top row.
            if (screenState.showResults) {
                // The wrapping Column gives the LazyColumn a parent in which weight(1f) can fill
                // the remaining height.
                Column(modifier = Modifier.fillMaxSize()) {
                    // For a screen 800 dp tall, listHeight is 608. ListContentBuilder forwards it
                    // to PostsList as the bottom padding.
                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        state = listState,
                        content = ListContentBuilder(
                            screenState,
                            listHeight,
                            enabled,
                            onPostClick,
                            onPostIntent,
                            postState,
                            onIntent,
                            queryState
                        )
                    )
                }
            } else if (!screenState.isLoading) {
                // The message quotes the current query text as it stands, so an empty query shows
                // a pair of empty quotes.
                Text(
                    text = "We can't find any posts for '${queryState.value}'",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    color = MaterialTheme.colorScheme.primary,
                    textAlign = TextAlign.Center,
                    style = BodyTextStyle
                )
            }
        }
    }
}
