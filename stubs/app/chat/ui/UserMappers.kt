// Stands for: the Stream chat SDK's channel-state user updaters (not served): they hand back a
// channel's messages, watchers or members with each user replaced by the latest copy of that user.
package app.chat.ui

import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

object MessageUsersMapper {
    fun invoke(messages: Collection<Message>, users: Map<String, User>): List<Message> =
        messages.map { message -> users[message.user.id]?.let { message.copy(user = it) } ?: message }
}

object WatcherUsersMapper {
    fun invoke(watchers: Collection<User>, users: Map<String, User>): List<User> =
        watchers.map { watcher -> users[watcher.id] ?: watcher }
}

object MemberUsersMapper {
    fun invoke(members: Collection<Member>, users: Map<String, User>): List<Member> =
        members.map { member -> users[member.user.id]?.let { member.copy(user = it) } ?: member }
}
