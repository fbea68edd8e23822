/*
 * Signals the holder, issues a dismiss reduction, then reduces a text field update built from the
 * action. When the "process" check passes, a pair is built from the current create-comment state
 * or from the action. Its second value is kept and its first is always the action, so both
 * branches pass the action.
 */
package app.feed5

import app.state.TextStateUpdate as ProfileField
import app.flow.ChannelFlowHolder
import app.post.compose.UiEvent
import kotlin.jvm.internal.Ref

suspend fun PostCommentsViewModel.handleActionSuspend(coroutineScope: ChannelFlowHolder, action: String) {
   coroutineScope.trySend(Unit)
   reduceState(UiEvent.DismissProfileChanged(13))
   if (Dh.I_2.s(action, "process", false)) {
      val createComment = Ref.ObjectRef<Pair<String, String?>>()
      var current: Pair<String, String?>? = state.value.createComment?.let { Pair(it.first, it.second.reactionId) }
      if (current == null) {
         current = Pair(action, null)
      }

      createComment.element = current
      // Keep the current second value, replace the first with the action
      createComment.element = Pair(action, current.second)
      reduceState(ProfileField(createComment.element.first, 19))
   } else {
      reduceState(ProfileField(action, 19))
   }

}
