/*
 * Shows the post-actions reaction list as a lazy column of ProfilePostCard items, passing canEdit,
 * both intent callbacks and the whole state to each card. The kind argument picks a when branch,
 * but branches 0 to 3 and the else branch have the same body. Any kind, including negative or
 * unlisted values, renders the same list.
 */
package app.profile

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import app.feed.action.PostActionsState

@Composable
fun PostListBuilder(

    postActionsState: PostActionsState,
    canEdit: Boolean,
    onPostIntent: (PostIntent) -> Unit,
    onIntent: (ProfileIntent) -> Unit,
    kind: Int



) {
    when (kind) {
        0 -> {
            // A null reactionList falls back to an empty list, so the column renders no rows
            // instead of failing.
            val items = postActionsState.reactionList ?: emptyList()

            LazyColumn {
                // One ProfilePostCard is made per entry, in list order. Post intents go to
                // onPostIntent and profile intents go to onIntent.
                items(items) { post ->
                    ProfilePostCard(
                        post = post,
                        canEdit = canEdit,
                        onIntent = onPostIntent,
                        onProfileIntent = onIntent,
                        postActionsState = postActionsState
                    )
                }
            }
        }

        // Same rendering as kind 0.
        1 -> {
            val items = postActionsState.reactionList ?: emptyList()

            LazyColumn {
                items(items) { post ->
                    ProfilePostCard(
                        post = post,
                        canEdit = canEdit,
                        onIntent = onPostIntent,
                        onProfileIntent = onIntent,
                        postActionsState = postActionsState
                    )
                }
            }
        }

        // Same rendering as kind 0.
        2 -> {
            val items = postActionsState.reactionList ?: emptyList()

            LazyColumn {
                items(items) { post ->
                    ProfilePostCard(
                        post = post,
                        canEdit = canEdit,
                        onIntent = onPostIntent,
                        onProfileIntent = onIntent,
                        postActionsState = postActionsState
                    )
                }
            }
        }

        // Same rendering as kind 0.
        3 -> {
            val items = postActionsState.reactionList ?: emptyList()

            LazyColumn {
                items(items) { post ->
                    ProfilePostCard(
                        post = post,
                        canEdit = canEdit,
                        onIntent = onPostIntent,
                        onProfileIntent = onIntent,
                        postActionsState = postActionsState
                    )
                }
            }
        }

        else -> {
            // Values outside 0 to 3 land here, with identical output.
            val items = postActionsState.reactionList ?: emptyList()

            LazyColumn {
                items(items) { post ->
                    ProfilePostCard(
                        post = post,
                        canEdit = canEdit,
                        onIntent = onPostIntent,
                        onProfileIntent = onIntent,
                        postActionsState = postActionsState
                    )
                }
            }
        }
    }

}
