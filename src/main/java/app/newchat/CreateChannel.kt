/*
 * Action asking the view model to create a channel with the given users.
 */
package app.newchat

import io.getstream.chat.android.models.User

data class CreateChannel(val selectedUsers: List<User>) : ChatAction()
