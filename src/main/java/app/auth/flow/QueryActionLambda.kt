/*
 * Sends a search intent for the text in query to the view model, chosen by kind; query.value is
 * read at tap time, so the latest typed text goes out.
 */
package app.auth.flow

import androidx.compose.runtime.State
import app.chat.ui2.HashtagSearchViewModel
import app.chat.ui2.SearchHashtag
import app.search.GetSearchResult
import app.search.SearchViewModel

/**
 * The search fields' trailing icon (ComposeScreenLambda kinds 4 and 5): a tap searches for the
 * field's text; [kind] 24 is the general search ([SearchViewModel]), 27 the hashtag search.
 */
class QueryActionLambda(val viewModel: Any, val kind: Int, val query: State<String>) : () -> Unit {
    override fun invoke() {
        // A view model of the wrong type for its kind fails the cast, and any kind but 24 or 27
        // throws.
        when (kind) {
            24 -> (viewModel as SearchViewModel).sendIntent(GetSearchResult(query.value))
            27 -> (viewModel as HashtagSearchViewModel).sendIntent(SearchHashtag(query.value))
            else -> throw IllegalArgumentException("QueryActionLambda has no kind $kind")
        }
    }
}
