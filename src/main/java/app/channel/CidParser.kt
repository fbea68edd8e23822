package app.channel

private val camelCaseRegex = "(?<=[a-zA-Z])[A-Z]".toRegex()
private val snakeCaseRegex = "_[a-zA-Z]".toRegex()
private const val DEFAULT_VALUE = 0

/** Splits a cid of the form channelType:channelId into its type and id. */
public fun String.parseCid(): Pair<String, String> {
    // Both checks throw IllegalStateException when the cid is malformed.
    check(isNotEmpty()) { "cid can not be empty" }
    check(contains(':')) { "cid needs to be in the format channelType:channelId. For example, messaging:123" }
    // Only the first and last segments are kept. "messaging:123" gives ("messaging", "123"), and
    // "a:b:c" gives ("a", "c").
    return checkNotNull(
        split(":").takeIf { it.size >= 2 }?.let { it.first() to it.last() }
    )
}

/** The same split under the name the composer's send and the list's mark-read call it by. */
object CidParser {
    @JvmStatic
    fun parseCid(cid: String): Pair<String, String> = cid.parseCid()
}
