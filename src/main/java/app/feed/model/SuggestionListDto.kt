/*
 * Nullable list of suggestions; a plain class, so it has no data-class equality.
 */
package app.feed.model

class SuggestionListDto(
    val suggestions: List<SuggestionResult>? = null
)
