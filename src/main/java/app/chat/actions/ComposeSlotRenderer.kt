/*
 * Renders one of several composable bodies chosen by variant, taking its inputs from three untyped
 * values: state, handler and the argument given at call time. Each branch casts these values to
 * the types it expects, so a variant paired with the wrong values fails with a ClassCastException
 * during composition. Four branches apply the same flow-row overflow rule to different screen
 * states and send the result back as intents through the handler. The other branches draw a tab
 * navigator scope, an image with an author caption, a chat message, an item list or a search field
 * decoration. The file-level suppression lets the search decoration build LayoutWeightElement
 * directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.actions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowOverflowScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text as Material3Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.newchat.MessagingViewModel
import app.chat.ui.ChatMessageBody
import app.pronoun.PronounScreenState
import app.profile.PronounUiState
import app.list.SupportState
import app.list.SupportUiState
import app.peldabex.ui.HealthState
import app.peldabex.ui.HealthUiState
import app.items.ItemList
import app.ui.theme.ColorPalette
import com.welnetix.ui.theme.TypeScale
import com.welnetix.ui.theme.LocalAppColors
import app.theme.LocalAppShapes
import app.theme.LocalAppTypography
import app.holder.LocalTabNavigatorHolder
import app.sync2.TabNavigatorHolder
import app.navigation.Navigator
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil.CoilImage
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import com.welnetix.R

/** Composable slot bodies shared by several screens; [variant] selects which one runs. */
@OptIn(ExperimentalLayoutApi::class)
class ComposeSlotRenderer(
    private val state: Any?,
    private val variant: Int,
    private val handler: Any?,
) : @Composable (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(p0: Any?) {
        // Local copies of the properties: content is the state for each variant, and append is its
        // callback or companion value.
        val content = state
        val append = handler
        when (variant) {
            // Flow-row overflow indicators: show "more" while rows are hidden or the content spans
            // more than two lines, and collapse an expanded list once everything fits.
            0 -> {
                val scope = p0 as FlowRowOverflowScope
                val hiddenCount = scope.totalItemCount - scope.shownItemCount
                val uiState = content as InterestsUiState
                val onIntent = append as (Any) -> Unit
                // The overflow decision is made only when the scope counts the same number of
                // items as the state and at least one item is shown. In any other case, such as
                // when the scope's total differs from items.size, ShowMore(false) is sent.
                val intent = if (scope.totalItemCount == uiState.items.size && scope.shownItemCount != 0) {
                    // Example: with 10 items and 7 shown, hiddenCount is 3 and the button shows.
                    // With all 5 items shown but lineCount 3, it still shows, because content
                    // spanning more than two lines counts as overflow even when nothing is hidden.
                    val showMore = if (hiddenCount > 0 || uiState.lineCount > 2) {
                        true
                    } else {
                        // When everything fits within two lines, an expanded list is collapsed
                        // first, so SetExpanded(false) is dispatched before the ShowMore(false)
                        // below.
                        if (uiState.isExpanded) {
                            onIntent(ChatSideEffect.SetExpanded(false))
                        }
                        false
                    }
                    ChatSideEffect.ShowMore(showMore)
                } else {
                    ChatSideEffect.ShowMore(false)
                }
                // Each composition of this slot sends exactly one ShowMore intent, with at most
                // one SetExpanded before it.
                onIntent(intent)
            }

            1 -> {
                val navigator = p0 as Navigator
                // Keyed on navigator, so the same holder survives recompositions and a new one is
                // built only when the navigator changes.
                val holder = remember(navigator) { TabNavigatorHolder(navigator) }
                (content as (@Composable (TabNavigatorHolder) -> Unit)?)?.invoke(holder)
                val screenContent = append as @Composable (TabNavigatorHolder) -> Unit
                CompositionLocalProvider(LocalTabNavigatorHolder provides holder) {
                    screenContent(holder)
                }
            }

            // The constraints scope supplies maxWidth and align, which the caption below uses.
            2 -> with(p0 as BoxWithConstraintsScope) {
                // The image is capped at 250 dp tall, cropped to fill the width and clipped to the
                // card shape.
                val imageUrl = content as String?
                CoilImage(
                    imageModel = { imageUrl },
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 250.dp)
                        .clip(LocalAppShapes.current.card),
                    imageOptions = ImageOptions(contentScale = ContentScale.Crop),
                )
                // In this variant the handler is an Attachment, and the caption is drawn only when
                // its authorName is non-null.
                val authorName = (append as Attachment).authorName
                if (authorName != null) {
                    // The caption is at most half the available width, stays on one ellipsized
                    // line and sits at the bottom-start corner over the image.
                    Text(
                        text = authorName,
                        modifier = Modifier
                            .wrapContentWidth()
                            .widthIn(max = maxWidth / 2)
                            .background(LocalAppColors.current.overlay, LocalAppShapes.current.chip)
                            .padding(horizontal = 12.dp, vertical = 6.dp)
                            .align(Alignment.BottomStart),
                        color = LocalAppColors.current.onOverlay,
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalAppTypography.current.caption,
                    )
                }
            }

            // Applies the same overflow rule as variant 0 to pronoun state, sending
            // PronounScreenState intents.
            3 -> {
                val scope = p0 as FlowRowOverflowScope
                val hiddenCount = scope.totalItemCount - scope.shownItemCount
                val uiState = content as PronounUiState
                val onIntent = append as (Any) -> Unit
                val intent = if (scope.totalItemCount == uiState.items.size && scope.shownItemCount != 0) {
                    val showMore = if (hiddenCount > 0 || uiState.lineCount > 2) {
                        true
                    } else {
                        if (uiState.isExpanded) {
                            onIntent(PronounScreenState.SetExpanded(false))
                        }
                        false
                    }
                    PronounScreenState.ShowMore(showMore)
                } else {
                    PronounScreenState.ShowMore(false)
                }
                onIntent(intent)
            }

            // Both p0 and append are cast to Message, while content supplies the User passed to
            // ChatMessageBody.
            4 -> ChatMessageBody(p0 as Message, content as User, append as Message)

            // Forwards the state list and the handler callback unchanged to ItemList.
            5 -> ItemList(content as List<Any?>, append as (Any) -> Unit)

            // Decoration box of the recipient search field.
            6 -> {
                val innerTextField = p0 as @Composable () -> Unit
                val query = content as MutableState<String>
                // A filled weight of 1 makes the row take the remaining width in its parent row,
                // at a fixed height of 38 dp.
                Row(
                    modifier = Modifier.then(LayoutWeightElement(1f, true)).height(38.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Clicking the search icon only trims leading and trailing whitespace from the
                    // local query and does not notify the view model.
                    val onSearchClick = remember { { query.value = query.value.trim() } }
                    Image(
                        painter = painterResource(R.drawable.ic_search),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp).clip(CircleShape).clickable(onClick = onSearchClick),
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
                    )
                    // The Box stacks its children, so the "To" placeholder is drawn beneath the
                    // text field while the query is empty, and the weight gives this box the width
                    // between the two icons.
                    Box(modifier = Modifier.padding(start = 6.dp).weight(1f)) {
                        if (query.value.isEmpty()) {
                            Material3Text("To", color = ColorPalette.Hint, style = TypeScale.Body)
                        }
                        innerTextField()
                    }
                    // The clear icon appears only while there is text, and the handler is cast to
                    // MessagingViewModel only on this path.
                    if (query.value.isNotEmpty()) {
                        val viewModel = append as MessagingViewModel
                        Image(
                            painter = painterResource(R.drawable.ic_close),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp).clip(CircleShape).clickable {
                                // First the local text is reset, then the view model is told
                                // separately that the query is empty.
                                query.value = ""
                                viewModel.onQueryChange("")
                            },
                            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
                        )
                    }
                }
            }

            // Applies the same overflow rule as variant 0 to support state, sending SupportState
            // intents.
            7 -> {
                val scope = p0 as FlowRowOverflowScope
                val hiddenCount = scope.totalItemCount - scope.shownItemCount
                val uiState = content as SupportUiState
                val onIntent = append as (Any) -> Unit
                val intent = if (scope.totalItemCount == uiState.items.size && scope.shownItemCount != 0) {
                    val showMore = if (hiddenCount > 0 || uiState.lineCount > 2) {
                        true
                    } else {
                        if (uiState.isExpanded) {
                            onIntent(SupportState.SetExpanded(false))
                        }
                        false
                    }
                    SupportState.ShowMore(showMore)
                } else {
                    SupportState.ShowMore(false)
                }
                onIntent(intent)
            }

            else -> {
                // Any variant value not matched above lands here and applies the overflow rule to
                // HealthUiState.
                val scope = p0 as FlowRowOverflowScope
                val hiddenCount = scope.totalItemCount - scope.shownItemCount
                val uiState = content as HealthUiState
                val onIntent = append as (Any) -> Unit
                val intent = if (scope.totalItemCount == uiState.items.size && scope.shownItemCount != 0) {
                    val showMore = if (hiddenCount > 0 || uiState.lineCount > 2) {
                        true
                    } else {
                        if (uiState.isExpanded) {
                            onIntent(HealthState.SetExpanded(false))
                        }
                        false
                    }
                    HealthState.ShowMore(showMore)
                } else {
                    HealthState.ShowMore(false)
                }
                onIntent(intent)
            }
        }
    }
}
