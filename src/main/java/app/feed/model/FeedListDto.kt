/*
 * Possibly null feed results plus next, which Java reads as a field.
 */
package app.feed.model

data class FeedListDto(
    @JvmField val next: String = "",
    val results: List<Result?>
)
