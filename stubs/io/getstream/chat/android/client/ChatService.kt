// Stand-in for the Stream chat service itself (a server that can't be had): the users, channels,
// members and messages that every ChatClient in this process reads and writes.
package io.getstream.chat.android.client

import io.getstream.chat.android.models.AndFilterObject
import io.getstream.chat.android.models.AutocompleteFilterObject
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ChannelUserRead
import io.getstream.chat.android.models.Device
import io.getstream.chat.android.models.Flag
import io.getstream.chat.android.models.Mute
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.EqualsFilterObject
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.InFilterObject
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * All state lives in this process's memory behind the object's one lock, which every public member
 * but changes, reachable and checkReachable takes; unlike the real service, a remote server,
 * nothing here outlives the process.
 */
object ChatService {
    private class ChannelRecord(val type: String, val id: String, val createdBy: User, val createdAt: Date) {
        val members = LinkedHashMap<String, Member>()
        val messages = ArrayList<Message>()
        val extraData = LinkedHashMap<String, Any>()
        val hiddenFor = HashSet<String>()
        /** How far each member has read: the last read message's time and id. */
        val reads = LinkedHashMap<String, Pair<Date, String?>>()
    }

    private val users = LinkedHashMap<String, User>()
    private val channels = LinkedHashMap<String, ChannelRecord>()
    private val devices = LinkedHashMap<String, MutableList<Device>>()
    private val mutes = LinkedHashMap<String, MutableList<Mute>>()
    private val flags = ArrayList<Flag>()
    /**
     * A StateFlow conflates: a collector that falls behind sees only the latest count, not one
     * value per change as the service's events arrive, so a listener has to reload state rather
     * than replay each change.
     */
    private val version = MutableStateFlow(0L)

    /** Goes up on every change, as the service's events go out to the connected clients. */
    val changes: StateFlow<Long> get() = version

    /** False while the service can't be reached (the network is down): every request fails. */
    @Volatile
    var reachable = true

    /** Forgets everything, as a new chat app would hold nothing (each test's service starts empty). */
    @Synchronized
    fun clear() {
        users.clear(); channels.clear(); devices.clear(); mutes.clear(); flags.clear(); files.clear()
        reachable = true
        changed()
    }

    private fun changed() { version.value = version.value + 1 }

    /** Fails a request while the service can't be reached. */
    fun checkReachable() { if (!reachable) throw java.io.IOException("Unable to resolve host: chat service unreachable") }

    @Synchronized
    fun upsertUser(user: User): User {
        val now = Date()
        val stored = users[user.id]
        val merged = user.copy(createdAt = stored?.createdAt ?: now, updatedAt = now, lastActive = now)
        users[user.id] = merged
        return merged
    }

    /** The users that match [filter], in the order they first connected, one page of them. */
    @Synchronized
    fun queryUsers(filter: FilterObject, offset: Int, limit: Int): List<User> =
        users.values.filter { matches(filter, userFields(it)) }.drop(offset).take(limit)

    /**
     * Users match only on these fields and through the four filter kinds that matches handles
     * (equals, in, autocomplete and and), while the service's filters also take operators such as
     * $or, $ne and comparisons.
     */
    private fun userFields(user: User): Map<String, Any?> =
        user.extraData + mapOf("id" to user.id, "name" to user.name, "role" to user.role, "banned" to (user.banned ?: false))

    /** A list field (a channel's members) matches when one of its values does. */
    private fun matches(filter: FilterObject, fields: Map<String, Any?>): Boolean = when (filter) {
        is EqualsFilterObject -> fields[filter.fieldName].let { if (it is Collection<*>) filter.value in it else it == filter.value }
        is InFilterObject -> fields[filter.fieldName].let { if (it is Collection<*>) it.any { v -> v in filter.values } else it in filter.values }
        is AutocompleteFilterObject -> (fields[filter.fieldName] as? String).orEmpty()
            .split(' ').any { it.startsWith(filter.value, ignoreCase = true) }
        is AndFilterObject -> filter.filterObjects.all { matches(it, fields) }
    }

    @Synchronized
    fun setOnline(id: String, online: Boolean) {
        users[id]?.let { users[id] = it.copy(online = online, lastActive = Date()) }
    }

    /** Gets or creates a channel; an empty id makes one channel per set of members. */
    @Synchronized
    fun getOrCreateChannel(type: String, id: String, creator: User, memberIds: List<String>, extraData: Map<String, Any>): Channel {
        val all = (memberIds + creator.id).distinct()
        val channelId = id.ifEmpty { "!members-" + UUID.nameUUIDFromBytes(all.sorted().joinToString(",").toByteArray()) }
        val record = channels.getOrPut("$type:$channelId") { ChannelRecord(type, channelId, creator, Date()) }
        if (record.members.isEmpty()) all.forEach { addMember(record, it) }
        record.extraData.putAll(extraData)
        changed()
        return snapshot(record, creator.id)
    }

    /** The channels [userId] is a member of and has not hidden that match [filter], latest message first, one page. */
    @Synchronized
    fun queryChannels(userId: String, filter: FilterObject, offset: Int, limit: Int): List<Channel> =
        channels.values.filter { userId in it.members && userId !in it.hiddenFor && matches(filter, channelFields(it)) }
            .sortedByDescending { it.messages.lastOrNull()?.createdAt ?: it.createdAt }
            .drop(offset).take(limit).map { snapshot(it, userId) }

    private fun channelFields(r: ChannelRecord): Map<String, Any?> =
        r.extraData + mapOf("type" to r.type, "id" to r.id, "cid" to "${r.type}:${r.id}", "members" to r.members.keys.toList())

    /** The messages of [userId]'s channels matching [channelFilter] whose fields match [messageFilter], one page. */
    @Synchronized
    fun searchMessages(userId: String, channelFilter: FilterObject, messageFilter: FilterObject, offset: Int, limit: Int): List<Message> =
        channels.values.filter { userId in it.members && matches(channelFilter, channelFields(it)) }
            .flatMap { it.messages }
            .filter { matches(messageFilter, it.extraData + mapOf("id" to it.id, "text" to it.text, "user_id" to it.user.id, "type" to it.type)) }
            .drop(offset).take(limit)

    @Synchronized
    fun getMessage(messageId: String, userId: String): Message {
        val (record, index) = channels.values.firstNotNullOfOrNull { r -> r.messages.indexOfFirst { it.id == messageId }.takeIf { it >= 0 }?.let { r to it } }
            ?: throw IllegalArgumentException("Message $messageId not found")
        check(userId in record.members) { "User $userId is not a member of ${record.type}:${record.id}" }
        return record.messages[index]
    }

    /** One channel for one of its members. */
    @Synchronized
    fun queryChannel(cid: String, userId: String): Channel = snapshot(record(cid, userId), userId)

    @Synchronized
    fun hide(cid: String, userId: String, hidden: Boolean) {
        val record = record(cid, userId)
        if (hidden) record.hiddenFor.add(userId) else record.hiddenFor.remove(userId)
        changed()
    }

    /** Whether [userId] has hidden the channel [cid]. */
    @Synchronized
    fun isHidden(cid: String, userId: String): Boolean = userId in record(cid, userId).hiddenFor

    @Synchronized
    fun sendMessage(cid: String, sender: User, message: Message): Message {
        val record = record(cid, sender.id)
        val now = Date()
        val stored = message.copy(
            id = message.id.ifEmpty { UUID.randomUUID().toString() },
            cid = cid,
            type = message.type.ifEmpty { if (message.parentId != null) "reply" else "regular" },
            user = users[sender.id] ?: sender,
            // a reply comes back with the message it quotes
            replyTo = message.replyMessageId?.let { id -> record.messages.firstOrNull { it.id == id } },
            syncStatus = io.getstream.chat.android.models.SyncStatus.COMPLETED,
            createdAt = now,
            updatedAt = now,
        )
        record.messages.removeAll { it.id == stored.id }
        record.messages.add(stored)
        // a new message shows a hidden channel again to its members
        record.hiddenFor.clear()
        // the sender has read the channel up to their own message
        record.reads[sender.id] = now to stored.id
        changed()
        return stored
    }

    @Synchronized
    fun updateMessage(message: Message, userId: String): Message {
        val (record, index) = find(message.id, userId)
        val updated = record.messages[index].copy(text = message.text, attachments = message.attachments, extraData = message.extraData, updatedAt = Date())
        record.messages[index] = updated
        changed()
        return updated
    }

    /** A soft delete keeps the message as "deleted"; a hard one removes it. */
    @Synchronized
    fun deleteMessage(messageId: String, userId: String, hard: Boolean): Message {
        val (record, index) = find(messageId, userId)
        val deleted = record.messages[index].copy(deletedAt = Date(), type = "deleted")
        if (hard) record.messages.removeAt(index) else record.messages[index] = deleted
        changed()
        return deleted
    }

    private fun find(messageId: String, userId: String, ownOnly: Boolean = true): Pair<ChannelRecord, Int> {
        for (record in channels.values) {
            val index = record.messages.indexOfFirst { it.id == messageId }
            if (index < 0) continue
            if (ownOnly) check(record.messages[index].user.id == userId) { "Only the sender can change this message" }
            else check(userId in record.members) { "User $userId is not a member of ${record.type}:${record.id}" }
            return record to index
        }
        throw IllegalArgumentException("Message $messageId not found")
    }

    /** [userId]'s reaction of [type] to a message; with [enforceUnique] it replaces their other reactions. */
    @Synchronized
    fun sendReaction(messageId: String, userId: String, type: String, enforceUnique: Boolean): Reaction {
        val (record, index) = find(messageId, userId, ownOnly = false)
        val message = record.messages[index]
        val reaction = Reaction(messageId = messageId, type = type, userId = userId, user = users[userId])
        val kept = message.latestReactions.filterNot { it.userId == userId && (enforceUnique || it.type == type) }
        record.messages[index] = message.copy(latestReactions = (kept + reaction).toMutableList(), reactionCounts = counts(kept + reaction))
        changed()
        return reaction
    }

    @Synchronized
    fun deleteReaction(messageId: String, userId: String, type: String): Message {
        val (record, index) = find(messageId, userId, ownOnly = false)
        val message = record.messages[index]
        val kept = message.latestReactions.filterNot { it.userId == userId && it.type == type }
        record.messages[index] = message.copy(latestReactions = kept.toMutableList(), reactionCounts = counts(kept))
        changed()
        return record.messages[index]
    }

    private fun counts(reactions: List<Reaction>): MutableMap<String, Int> =
        reactions.groupingBy { it.type }.eachCount().toMutableMap()

    /** Sets a message's fields by name (pinned, text); any member may pin. */
    @Synchronized
    fun updatePartial(messageId: String, userId: String, set: Map<String, Any>): Message {
        val (record, index) = find(messageId, userId, ownOnly = "text" in set)
        var message = record.messages[index]
        for ((field, value) in set) message = when (field) {
            "pinned" -> message.copy(pinned = value as Boolean)
            "text" -> message.copy(text = value as String)
            else -> message.copy(extraData = (message.extraData + (field to value)).toMutableMap())
        }
        record.messages[index] = message.copy(updatedAt = Date())
        changed()
        return record.messages[index]
    }

    /** A member flags another's message for moderation, once. */
    @Synchronized
    fun flagMessage(messageId: String, userId: String): Flag {
        val (record, index) = find(messageId, userId, ownOnly = false)
        check(record.messages[index].user.id != userId) { "You can't flag your own message" }
        check(flags.none { it.targetMessageId == messageId && it.user.id == userId }) { "The message was already flagged" }
        return Flag(users.getValue(userId), messageId, Date()).also { flags.add(it); changed() }
    }

    @Synchronized
    fun flags(): List<Flag> = flags.toList()

    @Synchronized
    fun muteUser(userId: String, targetId: String): Mute {
        check(userId != targetId) { "You can't mute yourself" }
        val list = mutes.getOrPut(userId) { ArrayList() }
        list.removeAll { it.target?.id == targetId }
        return Mute(users[userId], users.getOrPut(targetId) { User(id = targetId) }, Date()).also { list.add(it); changed() }
    }

    @Synchronized
    fun mutes(userId: String): List<Mute> = mutes[userId].orEmpty().toList()

    /** Marks the channel read for [userId] up to its last message. */
    @Synchronized
    fun markRead(cid: String, userId: String) {
        val record = record(cid, userId)
        record.reads[userId] = Date() to record.messages.lastOrNull()?.id
        changed()
    }

    /** Marks the channel unread for [userId] from [messageId] on. */
    @Synchronized
    fun markUnread(cid: String, userId: String, messageId: String) {
        val record = record(cid, userId)
        val index = record.messages.indexOfFirst { it.id == messageId }
        require(index >= 0) { "Message $messageId not found in $cid" }
        val before = record.messages.getOrNull(index - 1)
        record.reads[userId] = Date(record.messages[index].createdAt!!.time - 1) to before?.id
        changed()
    }

    @Synchronized
    fun addDevice(userId: String, device: Device) {
        val list = devices.getOrPut(userId) { ArrayList() }
        list.removeAll { it.token == device.token }
        list.add(device)
    }

    private val files = LinkedHashMap<String, ByteArray>()

    /** Keeps an uploaded file of a member of [cid]; its URL is where the service serves it. */
    @Synchronized
    fun uploadFile(cid: String, userId: String, name: String, bytes: ByteArray): String {
        record(cid, userId)
        // The URL is only a key into files, read back through file(url) in this process, whereas
        // the service's upload gives a URL that is served over HTTP.
        val url = "https://chat.stand-in/files/" + UUID.randomUUID() + "/" + name
        files[url] = bytes
        return url
    }

    @Synchronized
    fun file(url: String): ByteArray? = files[url]

    @Synchronized
    fun devices(userId: String): List<Device> = devices[userId].orEmpty().toList()

    private fun unread(r: ChannelRecord, userId: String): Int {
        val lastRead = r.reads[userId]?.first ?: Date(0)
        return r.messages.count { it.user.id != userId && (it.parentId == null || it.showInChannel) && it.deletedAt == null && it.createdAt!!.after(lastRead) }
    }

    private fun record(cid: String, userId: String): ChannelRecord {
        val record = channels[cid] ?: throw IllegalArgumentException("Channel $cid not found")
        check(userId in record.members) { "User $userId is not a member of $cid" }
        return record
    }

    private fun addMember(record: ChannelRecord, id: String) {
        val user = users.getOrPut(id) { User(id = id) }
        record.members.getOrPut(id) { Member(user = user, createdAt = Date(), channelRole = if (id == record.createdBy.id) "channel_owner" else "channel_member") }
    }

    private fun snapshot(r: ChannelRecord, viewer: String) = Channel(
        id = r.id,
        type = r.type,
        cid = "${r.type}:${r.id}",
        name = r.extraData["name"] as? String ?: "",
        image = r.extraData["image"] as? String ?: "",
        createdBy = users[r.createdBy.id] ?: r.createdBy,
        memberCount = r.members.size,
        members = r.members.values.map { it.copy(user = users[it.user.id] ?: it.user) },
        messages = r.messages.map { m -> m.copy(ownReactions = m.latestReactions.filter { it.userId == viewer }.toMutableList()) },
        createdAt = r.createdAt,
        lastMessageAt = r.messages.lastOrNull()?.createdAt,
        extraData = LinkedHashMap(r.extraData),
        read = r.members.keys.map { id ->
            val (date, messageId) = r.reads[id] ?: (Date(0) to null)
            ChannelUserRead(users[id] ?: User(id = id), date, unread(r, id), date, messageId)
        },
        unreadCount = unread(r, viewer),
    )
}
