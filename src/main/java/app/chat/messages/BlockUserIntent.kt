package app.chat.messages

/** Block the user with this id from chat. */
data class BlockUserIntent(val userId: Int) : BlockedUsersIntent()

/** Unblock the user with this id. */
data class UnblockUserIntent(val userId: Int) : BlockedUsersIntent()
