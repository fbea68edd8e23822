/*
 * Draws one of four small Compose panels: a column of Update, Replace and Delete buttons, a search
 * result list, a row of message reactions, or a renderer output with a divider above it. The
 * public class stores an integer variant, three untyped slots and a boolean. Compose calls it as a
 * plain (Composer, Int) function, and it forwards that call to a stored composable lambda. The
 * lambda switches on the variant, casts the three slots to the types that panel needs, and passes
 * the boolean as the panel's theme flag. Each panel picks dark or light colours from that flag.
 */
package profile.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.welnetix.R
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.User
import app.address.HomeAddressState
import app.ui.theme.ColorPalette
import app.theme.DimensionValues
import com.welnetix.ui.theme.TypeScale
import app.avatar.UserAvatar
import app.components.ReactionBadge
import app.extensions.applyDimension
import app.extensions.displayName
import app.model.SectionActions
import app.model.SectionData
import app.reaction.ReactionEmoji
import app.search.SearchState
import app.search.searchResultItems
import app.section.SectionRenderer

/**
 * The variant decides how the three slots are cast during composition, so each slot must hold the
 * type that variant expects. A mismatch only fails with a ClassCastException when the panel is
 * composed, not when the object is built. Variant 0 and any variant above 2 can only be built
 * through this primary constructor.
 */
public class CommentReplyIdFormCoroutine(
    public val variant: Int,
    public val first: Any?,
    public val second: Any?,
    public val third: Any?,
    public val senderMine: Boolean,
) : Function2<Composer, Int, Unit> {

    /**
     * Builds variant 1. The slots are filled in a different order from the parameters: first takes
     * textFieldValue (the SearchState), second takes logs (the query state) and third takes
     * alertAction. This matches the casts in Content, and isUserAuth becomes the theme flag.
     */
    public constructor(
        alertAction: HomeAddressState,
        textFieldValue: SearchState,
        logs: MutableState<TextFieldValue>,
        isUserAuth: Boolean,
    ) : this(
        variant = 1,
        first = textFieldValue,
        second = logs,
        third = alertAction,
        senderMine = isUserAuth,
    )

    /**
     * Builds variant 2. The slots hold the reaction list, the User compared against each
     * reaction's user, and the Message, in that order. isMyReaction becomes the theme flag passed
     * to the reactions panel.
     */
    public constructor(
        reactionsState: List<Reaction>,
        choosenReactionType: User?,
        message: Message,
        isMyReaction: Boolean,
    ) : this(
        variant = 2,
        first = reactionsState,
        second = choosenReactionType,
        third = message,
        senderMine = isMyReaction,
    )

    /**
     * The lambda is created once for each instance, so every invoke call runs the same Content
     * block.
     */
    private val content: @Composable () -> Unit = { Content() }

    /**
     * The changed bitmask is passed on unchanged, so the composer keeps the skipping information
     * the caller supplied.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // A composable lambda runs as a (Composer, Int) function once compiled
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        // Any variant other than 0, 1 or 2 falls through to DividedSection; for example, 3 or -1
        // both cast the slots as renderer, data and actions.
        when (variant) {
            0 -> MessageOptionButtons(
                first as () -> Unit,
                second as () -> Unit,
                third as () -> Unit,
                senderMine,
            )
            1 -> SearchResultContent(
                first as SearchState,
                second as MutableState<TextFieldValue>,
                third as HomeAddressState,
                senderMine,
            )
            2 -> MessageReactionsContent(
                first as List<Reaction>,
                second as User?,
                third as Message,
                senderMine,
            )
            else -> DividedSection(
                first as SectionRenderer,
                second as SectionData,
                third as SectionActions,
                senderMine,
            )
        }
    }
}

/**
 * Stacks three full-width buttons that run the three callbacks. Each button uses this modifier
 * order: outer top padding, then border, then clip, then clickable, then inner padding. The outer
 * 6dp therefore forms a gap outside the border, and the clip keeps the press ripple inside the
 * rounded shape. The 11dp inner padding sits inside the clickable area, so a tap anywhere inside
 * the border counts. Only Delete uses red text.
 */
@Composable
private fun MessageOptionButtons(
    onUpdate: () -> Unit,
    onReplace: () -> Unit,
    onDelete: () -> Unit,
    darkTheme: Boolean,
) {
    // The column scrolls vertically, so all three buttons stay reachable when the space given to
    // it is shorter than their total height.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Text(
            text = "Update",
            modifier = Modifier
                .padding(top = 6.dp)
                .fillMaxWidth()
                .border(1.dp, if (darkTheme) ColorPalette.darkBorder else ColorPalette.lightBorder, RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp))
                .clickable { onUpdate() }
                .padding(11.dp),
            color = MaterialTheme.colorScheme.primary,
            style = TypeScale.bodyMedium.copy(textAlign = TextAlign.Center),
        )
        Text(
            text = "Replace",
            modifier = Modifier
                .padding(top = 6.dp)
                .fillMaxWidth()
                .border(1.dp, if (darkTheme) ColorPalette.darkBorder else ColorPalette.lightBorder, RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp))
                .clickable { onReplace() }
                .padding(11.dp),
            color = MaterialTheme.colorScheme.primary,
            style = TypeScale.bodyMedium.copy(textAlign = TextAlign.Center),
        )
        Text(
            text = "Delete",
            modifier = Modifier
                .padding(top = 6.dp)
                .fillMaxWidth()
                .border(1.dp, if (darkTheme) ColorPalette.darkBorder else ColorPalette.lightBorder, RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp))
                .clickable { onDelete() }
                .padding(11.dp),
            color = Color.Red,
            style = TypeScale.bodyMedium.copy(textAlign = TextAlign.Center),
        )
    }
}

/**
 * Shows either a no-results message or a lazy list of results. Which one appears depends only on
 * state.noResults. The query state and the selection handler are passed through to the list
 * builder.
 */
@Composable
private fun SearchResultContent(
    state: SearchState,
    query: MutableState<TextFieldValue>,
    onSelect: HomeAddressState,
    darkTheme: Boolean,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .applyDimension(DimensionValues.default.screenPadding),
    ) {
        if (state.noResults) {
            // The current query text is appended to a fixed prefix; an empty query leaves only the
            // prefix with a trailing space.
            Text(
                text = "We can't find any result for " + query.value.text,
                modifier = Modifier.padding(12.dp),
                color = MaterialTheme.colorScheme.primary,
                style = TypeScale.bodyMedium,
            )
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
            ) {
                // All item building happens inside searchResultItems, which gets the state, theme
                // flag, selection handler and query state inside this list's scope.
                searchResultItems(state, darkTheme, onSelect, query)
            }
        }
    }
}

/**
 * Shows a header with the reaction count, then one avatar, badge and name column for each
 * reaction, in list order. Each reaction is marked as the current user's when its user id equals
 * currentUser's id.
 */
@Composable
private fun MessageReactionsContent(
    reactions: List<Reaction>,
    currentUser: User?,
    message: Message,
    darkTheme: Boolean,
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.onPrimary, RoundedCornerShape(4.dp))
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The count is the raw list size, so three reactions show "3 Message Reactions" and an
        // empty list shows "0 Message Reactions".
        Text(
            text = "${reactions.size} Message Reactions",
            color = MaterialTheme.colorScheme.primary,
            style = TypeScale.titleMedium,
        )
        Row(
            modifier = Modifier.padding(top = 30.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        ) {
            // The row is neither lazy nor scrollable, so every reaction in the list is composed at
            // once.
            for (reaction in reactions) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Box {
                        // Every entry shows the avatar of the reacting user. When the reaction has
                        // no user it falls back to an empty
                        // image and name.
                        UserAvatar(
                            reaction.user?.image ?: "",
                            reaction.user?.displayName() ?: "",
                            Modifier.size(50.dp),
                        )
                        // Only four type strings have a matching icon; any other type, such as an
                        // unknown one, falls back to the support icon.
                        val painter = when (reaction.type) {
                            "Cry" -> painterResource(R.drawable.ic_reaction_cry)
                            "Like" -> painterResource(R.drawable.ic_reaction_heart)
                            "Laugh" -> painterResource(R.drawable.ic_reaction_laugh)
                            "Support" -> painterResource(R.drawable.ic_reaction_support)
                            else -> painterResource(R.drawable.ic_reaction_support)
                        }
                        // The current user's reaction sits on the left, others' on the right
                        ReactionBadge(
                            ReactionEmoji(painter, reaction.type),
                            Modifier
                                .align(
                                    if (reaction.user?.id == currentUser?.id) Alignment.BottomStart
                                    else Alignment.BottomEnd,
                                )
                                .padding(bottom = 6.dp)
                                .size(26.dp)
                                .background(MaterialTheme.colorScheme.onPrimary, CircleShape)
                                .border(
                                    1.dp,
                                    if (darkTheme) ColorPalette.darkOutline else ColorPalette.lightOutline,
                                    RoundedCornerShape(30.dp),
                                )
                                .padding(6.dp),
                        )
                        // These two small circles in the surface colour are drawn only for the
                        // current user's entry. They sit at bottom-start, 16dp and 21dp in from
                        // the edge. If both reaction.user and currentUser are null, both ids are
                        // null and compare equal, so the entry is treated as the current user's.
                        if (reaction.user?.id == currentUser?.id) {
                            Box(
                                modifier = Modifier
                                    .align(Alignment.BottomStart)
                                    .padding(start = 16.dp, bottom = 5.dp)
                                    .size(9.dp)
                                    .background(MaterialTheme.colorScheme.onPrimary, CircleShape),
                            ) {}
                            Box(
                                modifier = Modifier
                                    .align(Alignment.BottomStart)
                                    .padding(start = 21.dp, bottom = 3.dp)
                                    .size(6.dp)
                                    .background(MaterialTheme.colorScheme.onPrimary, CircleShape),
                            ) {}
                        }
                    }
                    // The same id comparison picks "You". Otherwise the elvis applies only to the
                    // else branch, so a reaction with no user shows an empty name.
                    Text(
                        text = if (reaction.user?.id == currentUser?.id) "You" else reaction.user?.name ?: "",
                        modifier = Modifier.padding(top = 5.dp),
                        color = MaterialTheme.colorScheme.primary,
                        style = TypeScale.bodySmall,
                    )
                }
            }
        }
    }
}

/**
 * Draws a one-pixel-thick divider in the theme's outline colour, then lets the renderer draw the
 * data with its actions directly below it.
 */
@Composable
private fun DividedSection(
    renderer: SectionRenderer,
    data: SectionData,
    actions: SectionActions,
    darkTheme: Boolean,
) {
    // The divider is placed first in the column, so it always appears above whatever the renderer
    // emits.
    Column {
        HorizontalDivider(
            thickness = 1.dp,
            color = if (darkTheme) ColorPalette.darkOutline else ColorPalette.lightOutline,
        )
        renderer.Render(data, actions)
    }
}
