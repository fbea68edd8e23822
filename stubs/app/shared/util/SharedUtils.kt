// Stand-in for the Stream chat SDK's offline mapping of a stored member row to a Member, under the
// file where the shrinker left it (app/data/member's GetMemberCoroutine is its frame).
@file:JvmName("SharedUtilsKt")
@file:JvmMultifileClass
package app.shared.util

import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.User
import io.getstream.chat.android.offline.repository.domain.channel.member.internal.MemberEntity

/** The member that [entity] stores, with its user looked up by id through [getUser]. */
suspend fun toMember(entity: MemberEntity, getUser: suspend (String) -> User): Member = Member(
    user = getUser(entity.userId),
    createdAt = entity.createdAt,
    updatedAt = entity.updatedAt,
    banned = entity.banned,
    channelRole = entity.channelRole,
)
