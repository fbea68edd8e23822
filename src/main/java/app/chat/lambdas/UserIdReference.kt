/*
 * Holds a shared property reference to a User's id.
 */
package app.chat.lambdas

import io.getstream.chat.android.models.User

class UserIdReference {
    companion object {
        val ID = User::id
    }
}
