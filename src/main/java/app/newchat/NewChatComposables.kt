/*
 * Exposes the two spacer items as plain item lambdas, so the list builder can pass them unchanged
 * to item() around the user rows.
 */
package app.newchat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * The new-chat list's fixed items under the name the user list's builder reads them by: the 6 dp
 * gaps before the first and after the last user row.
 */
object NewChatComposables {
    val listHeader: @Composable LazyItemScope.() -> Unit = TopSpacerItem
    val listFooter: @Composable LazyItemScope.() -> Unit = BottomSpacerItem
}
