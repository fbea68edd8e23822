/*
 * Builds the content lambda for a lazy list. It holds one header item from ComposeScreen, then one
 * row per entry in userFeeds rendered by LazyItemContent, then a trailing item from ComposeLambda.
 * Nothing is composed until a lazy list runs the returned lambda in its LazyListScope.
 */
package app.profile

import androidx.compose.foundation.lazy.LazyListScope
import app.feed.action.PostActionsState
import app.preference.ComposeScreen
import Z2.a_2

fun LazyColumnContent(

    profileState: ProfileState,

    isOwnProfile: Boolean,

    onIntent: (intent: Intent) -> Unit,

    navigator: a_2,

    onPostClick: (Int) -> Unit,

    onPostIntent: (intent: Intent) -> Unit,

    postState: PostActionsState,

): LazyListScope.() -> Unit {

    return {

        item { /* Header */

            ComposeScreen(

                profileState, isOwnProfile, onIntent, navigator

            )

        }

        // A null feed gives zero rows, so only the header and footer appear.
        val totalItem = profileState.userFeeds ?: listOf()

        items(

            count = totalItem.size

        ) {

            val data = totalItem[it]

            // count receives the feed position, which does not include the header item.
            LazyItemContent(

                count = it,

                data = data,

                isOwnProfile = isOwnProfile,

                onPostClick = onPostClick,

                onPostIntent = onPostIntent,

                postState = postState,

                onIntent = onIntent

            )

        }

        item {

            ComposeLambda(profileState)

        }

    }

}
