// Stand-in for the Stream chat SDK's offline member row (not served): a member as the local
// database keeps it, by user id.
package io.getstream.chat.android.offline.repository.domain.channel.member.internal

import java.util.Date

data class MemberEntity(
    var userId: String,
    var createdAt: Date? = null,
    var updatedAt: Date? = null,
    var banned: Boolean = false,
    var channelRole: String? = null,
)
