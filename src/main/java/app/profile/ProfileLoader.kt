/*
 * Puts the pending created post at the head of the profile feed and launches LoadPostsSuspend with
 * it, after signalling BannerComponents and waiting 500 ms.
 */
package app.profile

import app.feed.model.Actor
import app.feed.model.FeedResult
import app.feed.model.UserDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun ProfileLoader(scope : ChannelFlowHolder , viewModel : ProfileViewModel , displayName : String , coroutineScope : CoroutineScope) {
    BannerComponents.sendValue(scope, Unit)
    delay(500)
    val list: MutableList<FeedResult?> = viewModel.state.value.userFeeds?.toMutableList() ?: mutableListOf()
    val createPostData = viewModel.state.value.createPost?.second
    if (createPostData?.actor?.userData != null) {
        createPostData.actor = Actor.withUserData(
            createPostData.actor,
            UserDetails.withFriendStatus(
                createPostData.actor?.userData!!,
                "Me"
            )
        )
    }
    createPostData?.id=displayName
    // A null post is inserted and then removed by filterNotNull: feed [A, B] stays [A, B] with no
    // post and becomes [P, A, B] with post P.
    list.add(0, createPostData)
    val updatedList = list.filterNotNull().toMutableList()

    coroutineScope.launch { LoadPostsSuspend(viewModel, createPostData, updatedList) }
}
