/*
 * A value compared field by field, where lastId may be null.
 */
package app.chat.querykeys

data class GetNewerRepliesHash(
    val parentId: String,
    val limit: Int,
    val lastId: String?,
)
