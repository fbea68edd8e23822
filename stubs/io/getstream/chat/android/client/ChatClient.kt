// Stand-in for the Stream chat SDK's ChatClient (not served): the connected user, and calls that go
// to the in-process ChatService as the SDK's go to the chat service.
package io.getstream.chat.android.client

import android.content.Context
import android.content.Intent
import io.getstream.chat.android.client.api.models.QueryUsersRequest
import io.getstream.chat.android.client.api.models.SearchMessagesRequest
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Device
import io.getstream.chat.android.models.Flag
import io.getstream.chat.android.models.Mute
import io.getstream.chat.android.models.PushProvider
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.SyncStatus
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.result.call.Call
import io.getstream.result.call.WorkCall
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

enum class ChatLogLevel { ALL, DEBUG, WARN, ERROR, NOTHING }

/** What the SDK's plugins (offline storage, state) are made from; here they add nothing. */
interface PluginFactory

/** Makes the device entry that push notifications are registered under. */
interface PushDeviceGenerator

open class NotificationConfig(
    val pushNotificationsEnabled: Boolean = true,
    val pushDeviceGenerators: List<PushDeviceGenerator> = listOf(),
)

/** Shows the chat pushes; [newMessageIntent] makes the intent a notification opens. */
open class NotificationHandler(
    val context: Context,
    val config: NotificationConfig,
    val newMessageIntent: ((Message, Channel) -> Intent)? = null,
)

data class ConnectionData(val user: User, val connectionId: String)

class ClientState {
    internal val connection = MutableStateFlow<ConnectionState>(ConnectionState.Offline)
    internal val currentUser = MutableStateFlow<User?>(null)
    /** The chat socket's state: zc.D_2 (with the connection's data) while connected, else null. */
    internal val socketState = MutableStateFlow<Any?>(null)

    val connectionState: StateFlow<ConnectionState> get() = connection
}

open class ChatClient(
    val apiKey: String,
    val appContext: Context,
    val logLevel: ChatLogLevel,
    val plugins: List<PluginFactory>,
    val notificationConfig: NotificationConfig,
    val notificationHandler: NotificationHandler?,
) {
    val clientState = ClientState()

    init {
        // As the SDK watches the device's network: while it is gone, calls to the chat service fail.
        appContext.getSystemService(android.net.ConnectivityManager::class.java)?.registerDefaultNetworkCallback(
            object : android.net.ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: android.net.Network) { ChatService.reachable = true }
                override fun onLost(network: android.net.Network) { ChatService.reachable = false }
            },
        )
    }

    fun getCurrentUser(): User? = clientState.currentUser.value

    /** Connects [user] with a token the backend issued for it; the service keeps the user. */
    fun connectUser(user: User, token: String): Call<ConnectionData> = WorkCall {
        require(token.isNotBlank()) { "The token for user ${user.id} is empty" }
        check(getCurrentUser() == null) { "User cannot be set until the previous one is disconnected." }
        clientState.connection.value = ConnectionState.Connecting
        val stored = ChatService.upsertUser(user.copy(online = true))
        clientState.currentUser.value = stored
        clientState.connection.value = ConnectionState.Connected(stored.id)
        registerDevices(stored)
        ConnectionData(stored, UUID.randomUUID().toString()).also { clientState.socketState.value = zc.D_2(it) }
    }

    /**
     * As the SDK does on connecting: with pushes enabled, each push device generator's device (the
     * Firebase token under the generator's provider name) is added for the user.
     */
    private fun registerDevices(user: User) {
        if (!notificationConfig.pushNotificationsEnabled) return
        for (generator in notificationConfig.pushDeviceGenerators) {
            val token = com.google.firebase.messaging.FirebaseMessaging.getInstance().token.result ?: continue
            val providerName = (generator as? ub.a_2)?.providerName
            ChatService.addDevice(user.id, Device(token, PushProvider.FIREBASE, providerName))
        }
    }

    /**
     * flushPersistence is ignored here, while the SDK clears the user's locally stored data when
     * it is true.
     */
    fun disconnect(flushPersistence: Boolean): Call<Unit> = WorkCall {
        getCurrentUser()?.let { ChatService.setOnline(it.id, false) }
        clientState.currentUser.value = null
        clientState.connection.value = ConnectionState.Offline
        clientState.socketState.value = null
    }

    fun createChannel(channelType: String, channelId: String, memberIds: List<String>, extraData: Map<String, Any>): Call<Channel> =
        WorkCall { ChatService.getOrCreateChannel(channelType, channelId, me(), memberIds, extraData) }

    fun queryUsers(query: QueryUsersRequest): Call<List<User>> =
        WorkCall { me(); ChatService.queryUsers(query.filter, query.offset, query.limit) }

    fun queryChannels(request: io.getstream.chat.android.client.api2.model.requests.QueryChannelsRequest): Call<List<Channel>> =
        WorkCall { ChatService.queryChannels(me().id, request.filter, request.offset, request.limit) }

    fun getMessage(messageId: String): Call<Message> = WorkCall { ChatService.getMessage(messageId, me().id) }

    fun searchMessages(request: SearchMessagesRequest): Call<List<Message>> = WorkCall {
        ChatService.searchMessages(me().id, request.channelFilter, request.messageFilter, request.offset, request.limit)
    }

    /** The service's endpoints that callers reach directly. */
    val api = ChatApi(this)

    fun channel(cid: String): ChannelClient {
        val (type, id) = cid.split(":", limit = 2).also { require(it.size == 2) { "cid must be type:id" } }
        return ChannelClient(type, id, this)
    }

    @JvmOverloads
    fun sendMessage(channelType: String, channelId: String, message: Message, isRetrying: Boolean = false): Call<Message> {
        val cid = "$channelType:$channelId"
        val local = message.copy(id = message.id.ifEmpty { UUID.randomUUID().toString() }, cid = cid)
        return WorkCall {
            try {
                // As the SDK does: picked files are uploaded first, and the message carries their URLs.
                val attachments = local.attachments.map { attachment ->
                    val file = attachment.upload ?: return@map attachment
                    val url = ChatService.uploadFile(cid, me().id, file.name, file.readBytes())
                    attachment.copy(upload = null, assetUrl = url, imageUrl = if (attachment.type == "image") url else attachment.imageUrl, fileSize = file.length().toInt())
                }
                ChatService.sendMessage(cid, me(), local.copy(attachments = attachments.toMutableList()))
                    .also { sent -> failedMessages.value = failedMessages.value.filterNot { it.id == sent.id } }
            } catch (e: java.io.IOException) {
                // As the SDK's offline state: a message that could not go out stays in its channel, failed, to resend.
                val failed = local.copy(user = getCurrentUser() ?: local.user, syncStatus = SyncStatus.FAILED_PERMANENTLY, createdLocallyAt = java.util.Date())
                failedMessages.value = failedMessages.value.filterNot { it.id == local.id } + failed
                throw e
            }
        }
    }

    /** The messages that failed to go out, kept as the SDK's offline state keeps them. */
    val failedMessages = MutableStateFlow<List<Message>>(emptyList())

    /** The scope the user's calls run their side work in. */
    val userScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val logger = app.audio.TaggedLogger("Chat:Client")

    fun sendReaction(reaction: Reaction, enforceUnique: Boolean, cid: String): Call<Reaction> =
        WorkCall { ChatService.sendReaction(reaction.messageId, me().id, reaction.type, enforceUnique) }

    fun deleteReaction(messageId: String, reactionType: String, cid: String): Call<Message> =
        WorkCall { ChatService.deleteReaction(messageId, me().id, reactionType) }

    fun updatePartial(messageId: String, set: Map<String, Any>): Call<Message> =
        WorkCall { ChatService.updatePartial(messageId, me().id, set) }

    fun flagMessage(messageId: String): Call<Flag> = WorkCall { ChatService.flagMessage(messageId, me().id) }

    fun markRead(channelType: String, channelId: String): Call<Unit> = api.markRead(channelType, channelId, "")

    fun updateMessage(message: Message): Call<Message> = WorkCall { ChatService.updateMessage(message, me().id) }

    @JvmOverloads
    fun deleteMessage(messageId: String, hard: Boolean = false): Call<Message> =
        WorkCall { ChatService.deleteMessage(messageId, me().id, hard) }

    internal fun me(): User {
        ChatService.checkReachable()
        return getCurrentUser() ?: throw IllegalStateException("User not connected")
    }

    class Builder(private val apiKey: String, private val appContext: Context) {
        private var logLevel = ChatLogLevel.NOTHING
        private val plugins = ArrayList<PluginFactory>()
        private var notificationConfig = NotificationConfig()
        private var notificationHandler: NotificationHandler? = null

        /**
         * The level is kept, but nothing here logs by it, whereas the SDK's logging follows it.
         */
        fun logLevel(level: ChatLogLevel) = apply { logLevel = level }
        fun withPlugins(vararg factories: PluginFactory) = apply { plugins.addAll(factories) }
        fun notifications(config: NotificationConfig, handler: NotificationHandler? = null) = apply {
            notificationConfig = config
            notificationHandler = handler
        }

        fun build(): ChatClient = ChatClient(apiKey, appContext, logLevel, plugins.toList(), notificationConfig, notificationHandler)
            .also { instance = it }
    }

    companion object {
        internal var instance: ChatClient? = null

        @JvmStatic
        fun instance(): ChatClient = instance ?: throw IllegalStateException("ChatClient.Builder::build() must be called before obtaining ChatClient instance")

        val isInitialized: Boolean get() = instance != null
    }
}

class ChannelClient internal constructor(val channelType: String, val channelId: String, val client: ChatClient) {
    /** The channel as its member sees it now: members and messages (the failed ones are the client's, failedMessages). */
    fun watch(): Call<Channel> = WorkCall {
        ChatService.queryChannel("$channelType:$channelId", client.me().id)
    }

    fun hide(clearHistory: Boolean = false): Call<Unit> = client.api.hideChannel(channelType, channelId, clearHistory)

    fun markRead(): Call<Unit> = client.api.markRead(channelType, channelId, "")

    fun sendMessage(message: Message): Call<Message> = client.sendMessage(channelType, channelId, message)
}

class ChatApi internal constructor(private val client: ChatClient) {
    /**
     * clearHistory is ignored here, so the channel is only hidden, while the SDK also clears its
     * history for the user when it is true.
     */
    fun hideChannel(channelType: String, channelId: String, clearHistory: Boolean = false): Call<Unit> =
        WorkCall { ChatService.hide("$channelType:$channelId", client.me().id, true) }

    fun showChannel(channelType: String, channelId: String, ignored: Any? = null): Call<Unit> =
        WorkCall { ChatService.hide("$channelType:$channelId", client.me().id, false) }

    fun muteUser(userId: String): Call<Mute> = WorkCall { ChatService.muteUser(client.me().id, userId) }

    /**
     * messageId is ignored here, so the channel is read up to its last message, whereas the SDK
     * marks it read up to the given message.
     */
    fun markRead(channelType: String, channelId: String, messageId: String): Call<Unit> =
        WorkCall { ChatService.markRead("$channelType:$channelId", client.me().id) }

    fun markUnread(channelType: String, channelId: String, messageId: String): Call<Unit> =
        WorkCall { ChatService.markUnread("$channelType:$channelId", client.me().id, messageId) }

    fun addDevice(device: Device): Call<Unit> = WorkCall { ChatService.addDevice(client.me().id, device) }
}

/** A thread's replies: the first [limit] messages answering [messageId], as its channel's member sees them. */
fun ChatApi.getReplies(limit: Int, messageId: String): Call<List<Message>> = WorkCall {
    val me = ChatClient.instance().me().id
    val parent = ChatService.getMessage(messageId, me)
    ChatService.queryChannel(parent.cid, me).messages.filter { it.parentId == messageId }.take(limit)
}
