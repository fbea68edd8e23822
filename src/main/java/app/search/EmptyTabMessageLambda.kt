/*
 * Shows a centered "no results" message inside a lazy-list item for the current search query, in
 * the primary color with body type. The kind chosen at construction picks the message: 0 for tags,
 * 1 for accounts, any other value for posts. Each message appears only while the screen state's
 * selected filter names that same category, so the wrong tab stays empty. The query is read from
 * the MutableState while composing, so the text follows the latest query.
 */
package app.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.welnetix.ui.theme.TypeScale

/**
 * state supplies the selected filter, queryState the query text, and kind picks which of the three
 * branches runs on every call.
 */
class EmptyTabMessageLambda(private val state: SearchScreenState, private val queryState: MutableState<String>, private val kind: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, i: Int) {
        when (kind) {
            0 -> {
                // When the masked change flags equal 16 and the composer allows skipping, the
                // previous output is kept and nothing is recomposed; for example i = 16 or i = 18
                // both mask to 16.
                if ((i and 81) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (state.selectedFilter == "Tags") {
                    // The query is wrapped in single quotes, so a query of cat gives: We can't
                    // find any tags for 'cat'.
                    val str = "We can't find any tags for '" + queryState.value + '\''
                    Text(
                        str,
                        Modifier.fillMaxWidth(1.0f).padding(horizontal = 12.dp),
                        MaterialTheme.colorScheme.primary,
                        textAlign = TextAlign.Center,
                        style = TypeScale.body
                    )
                }
            }
            // Same skip rule as kind 0, but shown only under the "Accounts" filter.
            1 -> {
                if ((i and 81) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (state.selectedFilter == "Accounts") {
                    val str2 = "We can't find any accounts for '" + queryState.value + '\''
                    Text(
                        str2,
                        Modifier.fillMaxWidth(1.0f).padding(horizontal = 12.dp),
                        MaterialTheme.colorScheme.primary,
                        textAlign = TextAlign.Center,
                        style = TypeScale.body
                    )
                }
            }
            else -> {
                // Any kind other than 0 or 1 lands here, so an unexpected kind still shows the
                // posts message under the "Posts" filter.
                if ((i and 81) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (state.selectedFilter == "Posts") {
                    val str3 = "We can't find any posts for '" + queryState.value + '\''
                    Text(
                        str3,
                        Modifier.fillMaxWidth(1.0f).padding(horizontal = 12.dp),
                        MaterialTheme.colorScheme.primary,
                        textAlign = TextAlign.Center,
                        style = TypeScale.body
                    )
                }
            }
        }
    }
}
