// Stand-in for the Stream chat SDK's offline mapping of a stored member row to a Member (and an
// adapter for kotlinx.coroutines' awaitClose), under the file where the shrinker left them
// (app/data/member's GetMemberCoroutine is toMember's frame).
@file:JvmName("SharedUtilsKt")
@file:JvmMultifileClass
package app.shared.util

import io.getstream.chat.android.models.Member
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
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

/** kotlinx.coroutines' awaitClose under the name the shrinker left: suspends until [scope]'s channel closes, then runs [block]. */
suspend fun awaitCloseOrRun(scope: ProducerScope<*>, block: () -> Unit) = scope.awaitClose(block)

/** The same, called inside the producer's own block (callbackFlow { ... awaitCloseOrRun { } }). */
@JvmName("awaitCloseOrRunInScope")
suspend fun ProducerScope<*>.awaitCloseOrRun(block: () -> Unit) = awaitClose(block)
