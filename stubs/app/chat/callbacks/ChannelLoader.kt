// Stand-in for the Stream chat SDK's channel loader under the name the merged callbacks use: the
// ids of the requests running (activeRequestIds) and its repository, which queries one channel on
// the chat stand-in (the channel with its members and messages).
package app.chat.callbacks

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.result.call.Call
import query.ChannelQuery

class ChannelLoader(client: ChatClient) {
    val activeRequestIds: MutableSet<Any?> = mutableSetOf()
    val repository = Repository(client)

    class Repository(private val client: ChatClient) {
        // Ignores query: the channel is watched with a default request instead.
        fun queryChannel(channelType: String, channelId: String, query: ChannelQuery): Call<Channel> =
            client.channel("$channelType:$channelId").watch()
    }
}
