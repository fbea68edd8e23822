/*
 * Fills a lazy list for one of several screens, with caseIndex choosing the screen, by calling
 * item and items on the LazyListScope it receives. instance carries the screen state or the row
 * list. tag carries the intent callback, or in the else branch a MutableState, and flag is passed
 * unchanged to the row content. Each branch casts instance and tag to the types it expects, so
 * constructor arguments that do not match caseIndex make invoke throw ClassCastException.
 */
package app.auth.flow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.item
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.chat.actions.InterestState
import app.chat.actions.TextContentLambda
import app.chat.actions.IndexedMapper
import app.chat.actions.NullMapper
import app.chat.actions.LazyChipItem
import blockeduser.BlockedUserScreenState
import blockeduser.BlockedUserItemContent
import blockeduser.ListItemLambda
import app.newchat.NewChatComposables
import app.newchat.NullLambda
import app.newchat.IndexedItemMapper
import app.newchat.UserRowItem

// LazyColumn content; caseIndex selects which screen's list is built.
class ListContent(
    val caseIndex: Int,
    val instance: Any?,
    val tag: Any?,
    val flag: Boolean
) : (LazyListScope) -> Unit {
    /**
     * Only registers rows with the scope. The lazy list composes the registered content later, as
     * rows come into view.
     */
    override fun invoke(p0: LazyListScope) {
        when (caseIndex) {
            0 -> {
                val uiState = instance as IceBreakersState
                // The cast to a function type checks only that tag is a function; its parameter
                // types are erased and are not checked at runtime.
                val onIntent = tag as (Any?) -> Unit
                p0.item(content = IceBreakersItemContent(uiState, flag, onIntent, 0))
            }

            1 -> {
                val uiState = instance as InterestState
                val onIntent = tag as (Any?) -> Unit

                // Each section adds one header item with its letter, followed by one item per
                // mode. Sections of 3 and 4 modes give 1+3+1+4 = 9 rows, and an empty sections
                // collection adds none.
                uiState.sections.forEach { (letter, modes) ->
                    p0.item(
                        content = TextContentLambda(
                            letter,
                            0
                        ) as (LazyItemScope, Composer, Int) -> Any?
                    )

                    // With key = null the list falls back to position-based keys, so rows are
                    // identified by index. contentType for each index comes from IndexedMapper
                    // built over modes.
                    p0.items(
                        count = modes.size,
                        key = null,
                        contentType = IndexedMapper(
                            NullMapper,
                            modes
                        ),
                        itemContent = LazyChipItem(
                            modes,
                            uiState,
                            flag,
                            onIntent as kotlin.jvm.functions.Function1<Any?, Any?>
                        ) as (LazyItemScope, Int, Composer, Int) -> Any?
                    )
                }
            }


            2 -> {
                val uiState = instance as BlockedUserScreenState
                val onIntent = tag as (Any?) -> Unit
                val blockedUsers = uiState.blockedUserList
                // Adds one row per blocked user, and each row's content receives its index into
                // blockedUsers. An empty list adds no rows.
                p0.items(
                    count = blockedUsers.size,
                    key = null,
                    contentType = ListItemLambda(
                        NullMapper,
                        blockedUsers
                    ),
                    itemContent = { index -> BlockedUserItemContent(
                        blockedUsers,
                        flag,
                        onIntent,
                        index
                    ) }
                )
            }

            else -> {
                // List<*> leaves element types unchecked here; UserRowItem receives the raw list
                // together with the selectedUsers state.
                val users = instance as List<*>
                val selectedUsers = tag as MutableState<*>
                // The header is registered before the rows and the footer after them, so N users
                // give N+2 items and an empty list still shows both.
                p0.item(content = NewChatComposables.listHeader)
                p0.items(
                    count = users.size,
                    key = null,
                    contentType = IndexedItemMapper(
                        NullLambda.instance,
                        users
                    ),
                    itemContent = UserRowItem(
                        users,
                        flag,
                        selectedUsers
                    )
                )
                p0.item(content = NewChatComposables.listFooter)
            }
        }
    }
}
