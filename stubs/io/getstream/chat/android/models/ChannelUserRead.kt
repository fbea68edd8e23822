// Stand-in for the Stream chat SDK's ChannelUserRead model (not served): how far a member has read
// in a channel.
package io.getstream.chat.android.models

import java.util.Date

data class ChannelUserRead(
    val user: User,
    val lastReceivedEventDate: Date,
    val unreadMessages: Int,
    val lastRead: Date,
    val lastReadMessageId: String?,
)
