/*
 * Fills a LazyListScope with one of two lists chosen by kind: pronoun search results or link
 * previews. The two public constructors set kind and pack their arguments into shared untyped
 * fields, and invoke casts them back, so each field's meaning depends on kind. The pronoun list is
 * filtered against the current text on each invocation, while the link preview list shows every
 * item.
 */
package app.pronouns

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import links.LinkPreviewItem
import links.LinkPreviewItemProvider
import links.NullLinkPreviewKeyProvider

class LazyListBuilder private constructor(
    private val kind: Int,
    private val items: List<*>,
    private val textState: MutableState<*>,
    private val selected: Any,
    private val cursor: Any,
    private val expanded: Boolean,
) : (LazyListScope) -> Unit {

    /**
     * Kind 0: selected holds the chosen pronouns and cursor holds the view model.
     */
    constructor(
        pronouns: ArrayList<String>,
        textState: MutableState<String>,
        selectedPronouns: List<String>,
        viewModel: PronounsViewModel,
        expanded: Boolean,
    ) : this(0, pronouns, textState, selectedPronouns, viewModel, expanded)

    /**
     * Kind 1: textState holds linkPreviews, selected holds originalText and cursor holds
     * cursorPosition.
     */
    constructor(
        visibleLinkPreviews: ArrayList<*>,
        expanded: Boolean,
        linkPreviews: MutableState<*>,
        originalText: MutableState<String>,
        cursorPosition: MutableIntState,
    ) : this(1, visibleLinkPreviews, linkPreviews, originalText, cursorPosition, expanded)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                val text = textState as MutableState<String>
                val selectedPronouns = selected as List<String>
                val viewModel = cursor as PronounsViewModel
                // Case-insensitive substring match: with text "he", both "she/her" and "He/Him"
                // stay. An empty query gives no rows rather than every pronoun.
                val visible = if (text.value.isNotEmpty()) {
                    (items as List<String>).filter { it.contains(text.value, ignoreCase = true) }
                } else emptyList()

                // With null keys, items are keyed by position, and NullKeyProvider gives every row
                // the same null content type.
                scope.items(
                    count = visible.size,
                    key = null,
                    contentType = ItemProvider(NullKeyProvider, visible),
                ) { i ->
                    ListItemContent(
                        visibleItems = visible,
                        selected = selectedPronouns,
                        viewModel = viewModel,
                        state = text,
                        enabled = expanded,
                        index = i,
                    )
                }
            }
            else -> {
                val originalText = selected as MutableState<*>
                val cursorPosition = cursor as MutableIntState
                scope.items(
                    count = items.size,
                    key = null,
                    contentType = LinkPreviewItemProvider(NullLinkPreviewKeyProvider, items),
                ) { i ->
                    LinkPreviewItem(
                        items,
                        expanded,
                        textState,
                        originalText,
                        cursorPosition,
                        i,
                    )
                }
            }
        }
    }
}
