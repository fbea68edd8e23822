// Stand-in for the Stream chat service itself (a server that can't be had): the users, channels,
// members and messages that every ChatClient in this process reads and writes.
package io.getstream.chat.android.client

import io.getstream.chat.android.models.AndFilterObject
import io.getstream.chat.android.models.AutocompleteFilterObject
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.EqualsFilterObject
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.InFilterObject
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import java.util.Date
import java.util.UUID

object ChatService {
    private class ChannelRecord(val type: String, val id: String, val createdBy: User, val createdAt: Date) {
        val members = LinkedHashMap<String, Member>()
        val messages = ArrayList<Message>()
        val extraData = LinkedHashMap<String, Any>()
        val hiddenFor = HashSet<String>()
    }

    private val users = LinkedHashMap<String, User>()
    private val channels = LinkedHashMap<String, ChannelRecord>()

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
        return snapshot(record)
    }

    /** The channels [userId] is a member of and has not hidden that match [filter], latest message first, one page. */
    @Synchronized
    fun queryChannels(userId: String, filter: FilterObject, offset: Int, limit: Int): List<Channel> =
        channels.values.filter { userId in it.members && userId !in it.hiddenFor && matches(filter, channelFields(it)) }
            .sortedByDescending { it.messages.lastOrNull()?.createdAt ?: it.createdAt }
            .drop(offset).take(limit).map { snapshot(it) }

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
    fun queryChannel(cid: String, userId: String): Channel = snapshot(record(cid, userId))

    @Synchronized
    fun hide(cid: String, userId: String, hidden: Boolean) {
        val record = record(cid, userId)
        if (hidden) record.hiddenFor.add(userId) else record.hiddenFor.remove(userId)
    }

    @Synchronized
    fun sendMessage(cid: String, sender: User, message: Message): Message {
        val record = record(cid, sender.id)
        val now = Date()
        val stored = message.copy(
            id = message.id.ifEmpty { UUID.randomUUID().toString() },
            cid = cid,
            type = message.type.ifEmpty { if (message.parentId != null) "reply" else "regular" },
            user = users[sender.id] ?: sender,
            createdAt = now,
            updatedAt = now,
        )
        record.messages.removeAll { it.id == stored.id }
        record.messages.add(stored)
        // a new message shows a hidden channel again to its members
        record.hiddenFor.clear()
        return stored
    }

    @Synchronized
    fun updateMessage(message: Message, userId: String): Message {
        val (record, index) = find(message.id, userId)
        val updated = record.messages[index].copy(text = message.text, attachments = message.attachments, extraData = message.extraData, updatedAt = Date())
        record.messages[index] = updated
        return updated
    }

    /** A soft delete keeps the message as "deleted"; a hard one removes it. */
    @Synchronized
    fun deleteMessage(messageId: String, userId: String, hard: Boolean): Message {
        val (record, index) = find(messageId, userId)
        val deleted = record.messages[index].copy(deletedAt = Date(), type = "deleted")
        if (hard) record.messages.removeAt(index) else record.messages[index] = deleted
        return deleted
    }

    private fun find(messageId: String, userId: String): Pair<ChannelRecord, Int> {
        for (record in channels.values) {
            val index = record.messages.indexOfFirst { it.id == messageId }
            if (index < 0) continue
            check(record.messages[index].user.id == userId) { "Only the sender can change this message" }
            return record to index
        }
        throw IllegalArgumentException("Message $messageId not found")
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

    private fun snapshot(r: ChannelRecord) = Channel(
        id = r.id,
        type = r.type,
        cid = "${r.type}:${r.id}",
        name = r.extraData["name"] as? String ?: "",
        image = r.extraData["image"] as? String ?: "",
        createdBy = users[r.createdBy.id] ?: r.createdBy,
        memberCount = r.members.size,
        members = r.members.values.map { it.copy(user = users[it.user.id] ?: it.user) },
        messages = r.messages.toList(),
        createdAt = r.createdAt,
        lastMessageAt = r.messages.lastOrNull()?.createdAt,
        extraData = LinkedHashMap(r.extraData),
    )
}
