// Stand-in for the Stream chat SDK's repository facade over its API (not served), under the names
// the app's merged lambdas use: the connected user, and the user and channel queries sent for it.
// ResultMapper is the SDK's lambda over their results (kind 3 channels, kind 13 users); the chat
// service here answers with the models themselves, so it hands them on.
package app.chat.repository

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.ChatService
import io.getstream.chat.android.client.api2.model.requests.QueryChannelsRequest
import io.getstream.chat.android.client.api2.model.requests.QueryUsersRequest
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User
import io.getstream.result.call.Call
import io.getstream.result.call.WorkCall

class ChatRepo(private val client: ChatClient) {
    val api = UserApi()
    val channelApi = ChannelApi()

    fun currentUser(): User = client.getCurrentUser() ?: throw IllegalStateException("User not connected")

    class UserApi {
        // Here and in queryChannels only the filter, offset and limit are passed on; the request's
        // sort, which the SDK sends, is dropped.
        fun queryUsers(user: User, request: QueryUsersRequest): Call<List<User>> =
            WorkCall { ChatService.queryUsers(request.filter, request.offset, request.limit) }
    }

    class ChannelApi {
        fun queryChannels(user: User, request: QueryChannelsRequest): Call<List<Channel>> =
            WorkCall { ChatService.queryChannels(user.id, request.filter, request.offset, request.limit) }
    }
}

class ResultMapper(val repository: ChatRepo, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = value
}
