/*
 * Hides or shows the channel whose cid the owner holds, through the client's API, then sets the
 * actions-dialog flag. Both paths build a channel client from the same cid and enqueue the call
 * with a ResultCallback; only the API method and the callback argument differ.
 */
package app.chat.messages

import androidx.compose.runtime.MutableState
import app.common.ResultCallback
import chat.client.MessagingClient
import app.sync3.ApiCall

public class HideChannelAction(private val hideChannel: Boolean, private val chatClient: MessagingClient,
                               private val owner: EditUserNameViewModel,
                               private val isActionsDialogVisible: MutableState<Boolean>) :
    Function0<Unit> {
    public override fun invoke() {
        val chatClient = this.chatClient
        val channelId: String = owner.cid
        val call: ApiCall<Unit>
        val callback: ResultCallback
        if (hideChannel) {
            val channelClient = chatClient.channel(channelId)
            call = channelClient.client.api.hideChannel(channelClient.channelType, channelClient.channelId)
            callback = ResultCallback(14)
        } else {
            val channelClient = chatClient.channel(channelId)
            // showChannel takes a third argument, passed as null here.
            call = channelClient.client.api.showChannel(channelClient.channelType, channelClient.channelId, null)
            callback = ResultCallback(15)
        }
        call.enqueue(callback)
        // The flag is set right after enqueueing, without waiting for the call's result.
        isActionsDialogVisible.value = true;
    }
}
