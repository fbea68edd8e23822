/*
 * Draws the suggestion at a given index of a lazy list: a text item through ChatItem.text when it
 * has alternativeText, otherwise a card through ChatItem.card built from its details. Both
 * branches wire a SuggestionClickCallback with the same stateHolder, tagged 0 for text and 1 for
 * card.
 */
package app.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.suggestion.SearchSuggestion
import kotlin.reflect.KFunction

/**
 * Renders a single item of a lazy list: a text row when the item has text,
 * otherwise a card built from the item's details.
 */
class LazyItemRenderer {

    private val items: List<SearchSuggestion>
    private val stateHolder: KFunction<*>
    private val controller: MutableState<Any?>

    constructor(items: List<SearchSuggestion>, stateHolder: KFunction<*>, controller: MutableState<Any?>) {
        this.items = items
        this.stateHolder = stateHolder
        this.controller = controller
    }

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws.
        val item = items[index]

        if (item.alternativeText != null) {
            val content = item.alternativeText ?: ""

            // Keyed on stateHolder, so the text callback survives recomposition and is rebuilt
            // only when that reference changes.
            val onChange = remember(stateHolder) {
                SuggestionTextCallback(stateHolder, 0, controller)
            }
            ChatItem.text(
                content,
                onChange,
                SuggestionClickCallback(stateHolder, item, 0)
            )
        }
        else {
            val details = item.details
            // Missing details or fields fall back to empty strings, so the card is still drawn.
            val imageUrl = details?.imageUrl ?: ""
            val subtitle = details?.subtitle ?: ""
            ChatItem.card(
                imageUrl,
                subtitle,
                SuggestionClickCallback(stateHolder, item, 1)
            )
        }
    }
}
