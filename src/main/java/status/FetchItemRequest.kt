package status

/**
 * The spoon status a chat user keeps in its extra data ("sp_spoon_status"), as the user rows hand
 * it on to their tap handler.
 */
object FetchItemRequest {
    /** The status as stored; a user without one has the empty status. */
    fun fromStatus(rawStatus: String): String = rawStatus
}
