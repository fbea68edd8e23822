// Stand-in for the Stream chat SDK's models (not served): users, channels, members and messages as
// the chat service holds them.
package io.getstream.chat.android.models

import java.util.Date

data class User(
    var id: String = "",
    var role: String = "",
    var name: String = "",
    var image: String = "",
    var invisible: Boolean? = null,
    var language: String = "",
    var banned: Boolean? = null,
    var online: Boolean = false,
    var createdAt: Date? = null,
    var updatedAt: Date? = null,
    var lastActive: Date? = null,
    var teams: List<String> = emptyList(),
    var extraData: Map<String, Any> = mutableMapOf(),
    var totalUnreadCount: Int = 0,
    var unreadChannels: Int = 0,
)

data class Member(
    var user: User,
    var createdAt: Date? = null,
    var updatedAt: Date? = null,
    var banned: Boolean = false,
    var channelRole: String? = null,
) {
    fun getUserId(): String = user.id
}

enum class SyncStatus { SYNC_NEEDED, COMPLETED, FAILED_PERMANENTLY, IN_PROGRESS, AWAITING_ATTACHMENTS }

data class Attachment(
    var type: String? = null,
    var title: String? = null,
    var text: String? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var assetUrl: String? = null,
    var thumbUrl: String? = null,
    var mimeType: String? = null,
    var fileSize: Int = 0,
    var extraData: MutableMap<String, Any> = mutableMapOf(),
    var uploadState: UploadState? = null,
    /** The local file still to upload (the picked file); null once uploaded. */
    var upload: java.io.File? = null,
) {
    /** Where an attachment's upload stands. */
    sealed class UploadState {
        data class Failed(val error: io.getstream.result.Error) : UploadState()
    }
}

data class Message(
    var id: String = "",
    var cid: String = "",
    var text: String = "",
    var parentId: String? = null,
    var attachments: MutableList<Attachment> = mutableListOf(),
    var mentionedUsersIds: MutableList<String> = mutableListOf(),
    var type: String = "",
    var syncStatus: SyncStatus = SyncStatus.COMPLETED,
    var createdAt: Date? = null,
    var updatedAt: Date? = null,
    var deletedAt: Date? = null,
    var createdLocallyAt: Date? = null,
    var user: User = User(),
    var silent: Boolean = false,
    var pinned: Boolean = false,
    var replyTo: Message? = null,
    var showInChannel: Boolean = false,
    var extraData: MutableMap<String, Any> = mutableMapOf(),
    var poll: Poll? = null,
    var replyMessageId: String? = null,
    var latestReactions: MutableList<Reaction> = mutableListOf(),
    var ownReactions: MutableList<Reaction> = mutableListOf(),
    var reactionCounts: MutableMap<String, Int> = mutableMapOf(),
    var i18n: Map<String, String> = emptyMap(),
) {
    /** The text translated into [language] ("<language>_text"), or "" when there is none. */
    fun getTranslation(language: String): String = i18n[language + "_text"].orEmpty()
}

/** A poll attached to a message (its question and options). */
data class Poll(var id: String = "", var name: String = "", var options: List<String> = emptyList())

data class Channel(
    var id: String = "",
    var name: String = "",
    var image: String = "",
    var type: String = "",
    var cid: String = "",
    var createdBy: User = User(),
    var memberCount: Int = 0,
    var members: List<Member> = emptyList(),
    var messages: List<Message> = emptyList(),
    var createdAt: Date? = null,
    var updatedAt: Date? = null,
    var lastMessageAt: Date? = null,
    var hidden: Boolean? = null,
    var extraData: MutableMap<String, Any> = mutableMapOf(),
    var read: List<ChannelUserRead> = emptyList(),
    var unreadCount: Int = 0,
)

sealed class ConnectionState {
    data class Connected(val userId: String) : ConnectionState()
    data object Connecting : ConnectionState()
    data object Offline : ConnectionState()
}

/** The attachment's fallback text (the SDK's Attachment.fallback), kept in its extra data. */
val Attachment.fallback: String? get() = extraData["fallback"] as? String

/** A reaction of a user to a message: its type (the emoji's name). */
data class Reaction(
    var messageId: String = "",
    var type: String = "",
    var score: Int = 1,
    var userId: String = "",
    var user: User? = null,
)

/** A member's user id, as the app's merged lambdas read it. */
val Member.userId: String get() = user.id

/** A push provider the chat service sends pushes through. */
enum class PushProvider(val key: String) { FIREBASE("firebase"), HUAWEI("huawei"), XIAOMI("xiaomi"), UNKNOWN("unknown") }

/** A device registered for the user's chat pushes: its push token, provider and provider name. */
data class Device(val token: String, val pushProvider: PushProvider, val providerName: String?)

/** A user muted by another. */
data class Mute(val user: User?, val target: User?, val createdAt: Date)

/** A message flagged by a user for moderation. */
data class Flag(val user: User, val targetMessageId: String, val createdAt: Date)
