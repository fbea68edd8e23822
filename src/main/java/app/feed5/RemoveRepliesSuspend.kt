/*
 * Subscribes the view model's SubscriptionManager to the given ids and wires each socket callback
 * to a lambda bound to this view model and the holder. Several callbacks are left as no-ops. After
 * registration the function suspends in awaitCloseOrRun and hands it a block that invokes
 * InitTask(15).
 */
package app.feed5

import app.chat.actions.DispatchLambda2
import app.chat.modules.SubscriptionManager
import app.chat.modules.WsFeedComment
import app.chat.modules.WsFeedCommentReply
import app.comments.CommentListLambda
import app.feed.model.UserStatusDto
import app.flow.ChannelFlowHolder
import app.shared.util.InitTask
import app.shared.util.awaitCloseOrRun
import app.votes.Loadcommentreplyvote

suspend fun PostCommentsViewModel.removeRepliesSuspend(
   coroutineScope: ChannelFlowHolder,
   ids: List<Int>,
   extraIds: List<Int>,
   openPhoto: Function1<*, *>
) {
   val useCase: SubscriptionManager = this.userChannelActionCableUseCase
   val idArray: IntArray = ids.toIntArray()
   // Register the listeners, then suspend on the channel until it is closed
   @Suppress("UNCHECKED_CAST")
   useCase.setupListeners(idArray, extraIds, false, DispatchLambda2(this, coroutineScope, openPhoto, 21) as (List<UserStatusDto>) -> Unit, { _, _ -> }, {}, StringPairLaunchLambda(this, coroutineScope, 0) as (String, WsFeedComment) -> Unit, StringListLaunchLambda(this, coroutineScope, 0) as (List<String>) -> Unit, StringPairLaunchLambda(this, coroutineScope, 1) as (String, WsFeedCommentReply) -> Unit, CommentListLambda(this, 7), Loadcommentreplyvote(this, 17), StringListLaunchLambda(this, coroutineScope, 1) as (List<String>) -> Unit, StringListLaunchLambda(this, coroutineScope, 2) as (Map<String?, String>) -> Unit)
   awaitCloseOrRun(coroutineScope) { InitTask(15).invoke() }
}
