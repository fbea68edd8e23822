// Stand-in for the Stream chat SDK's client user state (not served): no user, a connected user, or
// an anonymous one; the states the SDK's user state machine moves between.
package io.getstream.chat.android.client.clientstate

import io.getstream.chat.android.models.User

sealed class UserState {
    object NotSet : UserState()

    data class UserSet(val user: User) : UserState()

    data class AnonymousUserSet(val anonymousUser: User?) : UserState()
}
