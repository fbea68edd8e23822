/*
 * Composes the item content of a search result list as a column of post cards over a search
 * background image. The constructor used sets kind. With kind 0 the state is a ChatUiState, and
 * its selectedFilter decides the background sizing, a 'Posts' heading and whether cards show at
 * all. With kind 1 the state is a SearchHashtagScreenState, and the column always lists cards,
 * then a spacer and a loading spinner. Each card's size, reaction and click target come from its
 * FeedResult.
 */
package app.search

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chat.callbacks.ReferenceDispatcher
import app.chat.ui2.SearchHashtagScreenState
import app.profile.NavigateOnEventAction
import app.feed.model.FeedResult
import app.feed.action.PostActionsState
import app.compose.theme.AppColors
import app.compose.theme.AppTypography
import com.welnetix.R
import kotlin.jvm.functions.Function1
import kotlin.reflect.KFunction

/**
 * Item content of a search result list. [kind] 0 renders the results for a [ChatUiState],
 * [kind] 1 renders the results for a [SearchHashtagScreenState].
 */
class PostsListLambda {

    /**
     * Minimum column height, used whenever the column is not set to fill the whole space.
     */
    private val spacing:  Dp
    private val items:       List<FeedResult?>
    /**
     * Holds a ChatUiState when kind is 0 and a SearchHashtagScreenState when kind is 1; invoke
     * casts it by kind, so the two must stay in step.
     */
    private val state:       Any
    /**
     * Switches the card border and container colours between highlight and default.
     */
    private val highlighted:        Boolean
    /**
     * Both constructors store a NavigateOnEventAction here, and invoke casts it back for each
     * card.
     */
    private val callbacks:      Function1<*, *>

    /**
     * Both constructors pass ReferenceDispatcher instances for listener and scope, typed as
     * KFunction here and cast back when handed to the card surface.
     */
    private val listener:    KFunction<*>
    private val tracker:         PostActionsState
    private val scope:         KFunction<*>

    /**
     * Set only by the constructors: 1 by the hashtag-state one, 0 by the chat-state one.
     */
    private val kind: Int

    constructor(
        spacing: Dp,
        items: List<FeedResult?>,
        state: SearchHashtagScreenState,
        highlighted: Boolean,
        callbacks: NavigateOnEventAction,
        listener: ReferenceDispatcher,
        tracker: PostActionsState,
        scope: ReferenceDispatcher
    ) {
        this.spacing     = spacing
        this.items       = items
        this.state       = state
        this.highlighted = highlighted
        this.callbacks   = callbacks
        this.listener    = listener
        this.tracker     = tracker
        this.scope       = scope
        kind = 1
    }

    constructor(
        state: ChatUiState,
        spacing: Dp,
        items: List<FeedResult?>,
        highlighted: Boolean,
        callbacks: NavigateOnEventAction,
        listener: ReferenceDispatcher,
        tracker: PostActionsState,
        scope: ReferenceDispatcher
    ) {
        this.state       = state
        this.spacing     = spacing
        this.items       = items
        this.highlighted = highlighted
        this.callbacks   = callbacks
        this.listener    = listener
        this.tracker     = tracker
        this.scope       = scope
        kind = 0
    }

    /**
     * itemScope is not read; all content comes from the stored fields.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        if (kind == 0) {
            val chatState = state as ChatUiState
            // Fills the whole space with a stretched background only when the filter is not
            // 'Posts' and recentItems has entries. For example, 'For you' with two recent items
            // fills, while 'Posts' or an empty or null list gives a min-height box with a cropped
            // background.
            val modifier = if (chatState.selectedFilter != "Posts" && !chatState.recentItems.isNullOrEmpty()) {
                Modifier
                    .fillMaxSize()
                    .paint(painterResource(R.drawable.ic_bg_search), contentScale = ContentScale.FillBounds)
            } else {
                Modifier
                    .heightIn(min = spacing)
                    .paint(painterResource(R.drawable.ic_bg_search), contentScale = ContentScale.Crop)
            }
            Column(modifier = modifier) {
                // The heading appears only under the 'For you' filter, above the cards.
                if (chatState.selectedFilter == "For you") {
                    Text(
                        text  = "Posts",
                        modifier = Modifier.padding(start = 12.dp, bottom = 6.dp),
                        color = MaterialTheme.colorScheme.primary,
                        style = AppTypography.sectionTitle,
                    )
                }
                // Cards are drawn only for 'For you' and 'Posts'; any other filter leaves just the
                // background column.
                if (chatState.selectedFilter in listOf("For you", "Posts")) {
                    items.forEachIndexed { index, _ ->
                        val feed = items[index]
                        // first image whose thumbnail height is not 0
                        val image = feed?.images?.firstOrNull { it?.thumbnailHeight != 0 }
                        // With no matching image, or when a null entry in images is the first
                        // match, height becomes 0 and width 250.
                        val height = image?.thumbnailHeight ?: 0
                        val width = image?.thumbnailWidth ?: 250
                        // Takes the first key, in map order, whose reaction list is neither null
                        // nor empty. For example, {like: [], love: [r]} gives love.
                        val reaction = feed?.ownReactions
                            ?.filterValues { !it.isNullOrEmpty() }
                            ?.keys
                            ?.firstOrNull()
                        val navigate = callbacks as NavigateOnEventAction
                        // Modifier order matters: the 30 dp clip applies to the full width, then
                        // the 12/5 dp padding insets both the border and the click area.
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(30.dp))
                                .padding(horizontal = 12.dp, vertical = 5.dp)
                                .border(
                                    1.dp,
                                    if (highlighted) AppColors.highlightBorder else AppColors.defaultBorder,
                                    RoundedCornerShape(30.dp)
                                )
                                .clickable(onClick = FeedClickCallback(navigate, feed, 0)),
                            shape = RoundedCornerShape(30.dp),
                            colors = CardDefaults.cardColors(
                                containerColor = if (highlighted) MaterialTheme.colorScheme.onPrimary else Color.White
                            ),
                            elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
                        ) {
                            // The chat branch uses surfaceWithContent, while the hashtag branch
                            // calls defaultSurface with the same arguments.
                            surfaceWithContent(
                                height = height,
                                width = width,
                                reaction = reaction,
                                feed = feed,
                                tracker = tracker,
                                listener = listener as ReferenceDispatcher,
                                callbacks = navigate,
                                scope = scope as ReferenceDispatcher
                            )
                        }
                    }
                }
            }
        } else {
            val searchState = state as SearchHashtagScreenState
            // Unlike the chat branch, this column always has the cropped background and minimum
            // height, and it lists cards with no filter check.
            Column(
                modifier = Modifier
                    .paint(painterResource(R.drawable.ic_bg_search), contentScale = ContentScale.Crop)
                    .fillMaxWidth()
                    .heightIn(min = spacing)
            ) {
                items.forEachIndexed { index, _ ->
                    val feed = items[index]
                    // first image whose thumbnail height is not 0
                    val image = feed?.images?.firstOrNull { it?.thumbnailHeight != 0 }
                    val height = image?.thumbnailHeight ?: 0
                    val width = image?.thumbnailWidth ?: 250
                    // Picks the first key whose reaction list is not empty, as in the chat branch.
                    val reaction = feed?.ownReactions
                        ?.filterValues { it.isNotEmpty() }
                        ?.keys
                        ?.firstOrNull()
                    val navigate = callbacks as NavigateOnEventAction
                    // The click callback is tagged 2 here and 0 in the chat branch; the tag is
                    // passed to FeedClickCallback as is.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(30.dp))
                            .padding(horizontal = 12.dp, vertical = 5.dp)
                            .border(
                                1.dp,
                                if (highlighted) AppColors.highlightBorder else AppColors.defaultBorder,
                                RoundedCornerShape(30.dp)
                            )
                            .clickable(onClick = FeedClickCallback(navigate, feed, 2)),
                        shape = RoundedCornerShape(30.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = if (highlighted) MaterialTheme.colorScheme.onPrimary else Color.White
                        ),
                        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
                    ) {
                        defaultSurface(
                            height = height,
                            width = width,
                            reaction = reaction,
                            feed = feed,
                            tracker = tracker,
                            listener = listener as ReferenceDispatcher,
                            callbacks = navigate,
                            scope = scope as ReferenceDispatcher
                        )
                    }
                }

                // The spacer and spinner come after the last card, so the loading indicator shows
                // below the results while isLoading is true.
                Spacer(modifier = Modifier.height(30.dp))
                if (searchState.isLoading) {
                    CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
                }
            }
        }
    }
}
