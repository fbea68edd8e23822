package app.chat.modules

import kotlinx.serialization.json.JsonObject

/** A post the user channel announced, as the server sent it (a feed activity). */
data class WsFeedPost(val json: JsonObject)

/** A comment the user channel announced, as the server sent it (a comment reaction). */
data class WsFeedComment(val json: JsonObject)

/** A reply to a comment the user channel announced, as the server sent it. */
data class WsFeedCommentReply(val json: JsonObject)
