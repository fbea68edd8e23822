// Stand-in for the Stream chat SDK's ChannelData: a channel's own fields without its messages, as the
// offline state keeps them; toChannelData takes them from a channel, mergeFromEvent takes an event's
// newer data and keeps the membership the state holds.
package io.getstream.chat.android.models

import java.util.Date

data class ChannelData(
    val type: String = "",
    val id: String = "",
    val name: String = "",
    val image: String = "",
    val createdBy: User = User(),
    val memberCount: Int = 0,
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val hidden: Boolean? = null,
    val membership: Member? = null,
    val extraData: Map<String, Any> = emptyMap(),
)

fun Channel.toChannelData(): ChannelData =
    ChannelData(type, id, name, image, createdBy, memberCount, createdAt, updatedAt, hidden, null, extraData.toMap())

fun ChannelData.mergeFromEvent(that: ChannelData): ChannelData =
    that.copy(membership = membership)
