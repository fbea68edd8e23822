// Stand-in for the Stream chat SDK's channel API wrapper under the name the merged callback uses:
// channelApi queries one channel (the chat stand-in's queryChannel, or a new channel when no id is
// given), connectionId() is the socket connection's id, flattenChannel the response's channel.
package fetch

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.ChatService
import io.getstream.chat.android.client.api2.model.requests.QueryChannelRequest
import io.getstream.chat.android.client.api2.model.response.ChannelResponse
import io.getstream.chat.android.models.Channel
import io.getstream.result.call.Call
import io.getstream.result.call.WorkCall

class ChannelFetcher(private val client: ChatClient) {
    val channelApi = ChannelApi(client)

    fun connectionId(): String = (client.clientState.socketState.value as? zc.D_2)
        ?.let { (it.a as? io.getstream.chat.android.client.ConnectionData)?.connectionId }.orEmpty()

    fun flattenChannel(response: ChannelResponse): Channel = response.channel

    class ChannelApi(private val client: ChatClient) {
        /**
         * Both overloads ignore connectionId, which Stream's channel API sends with the query. Of
         * the request, only the members are read, and only by this overload.
         */
        fun queryChannel(channelType: String, connectionId: String, request: QueryChannelRequest): Call<ChannelResponse> =
            WorkCall {
                val channel = client.createChannel(channelType, "", request.members, emptyMap()).execute()
                ChannelResponse(channel.getOrNull() ?: throw IllegalStateException(channel.errorOrNull()?.message))
            }

        fun queryChannel(channelType: String, channelId: String, connectionId: String, request: QueryChannelRequest): Call<ChannelResponse> =
            WorkCall { ChannelResponse(ChatService.queryChannel("$channelType:$channelId", client.me().id)) }
    }
}
