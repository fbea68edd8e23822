package app.chat

/**
 * Credentials identifying a chat user.
 */
class ChatUserCredentials(
    val userId: String,
    val userToken: String,
    val userName: String,
    val active: Boolean,
)
