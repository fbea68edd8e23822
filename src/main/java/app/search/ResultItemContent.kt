/*
 * Renders each ContentResult at a lazy-list index as a ContentResultRow, with a NavigatorAction
 * wrapping the shared Navigator for opening the detail. Null text fields become empty strings, and
 * id is passed in its string form.
 */
package app.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.content.ContentResult
import app.navigation.Navigator
import app.rows.ContentResultRow

class ResultItemContent(
    val items: List<ContentResult>,
    val onClick: Navigator,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(item)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skip when neither the scope nor the index changed
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val data = items[index]
            composer.startReplaceGroup(996043048)
            // Fields are mapped by position, not by name. type goes to tokenType, content to
            // friendStatus, title to reaction, and id to chatId. When editing either side, check
            // this pairing.
            ContentResultRow(
                tokenType = data.type.orEmpty(),
                friendStatus = data.content.orEmpty(),
                reaction = data.title.orEmpty(),
                chatId = data.id.toString(),
                onDetail = NavigatorAction(onClick, 0),
                composer,
                0,
            )
            composer.endReplaceGroup()
        }
    }
}
