// Stand-in for the Stream chat SDK's name filter (its user lookup's edit distance), under the names
// the app's merged callbacks use: the text a target is compared by, its lazily made tagged logger
// and the normalizer that lowers the case; Je.c_2 is its obfuscated twin.
package app.search.distance

import logging.TaggedLogger

class DistanceMeasurer(private val text: (Any?) -> String) {
    val logger: Lazy<TaggedLogger> = lazy { TaggedLogger("Chat:NameFilter") }
    val normalizer = TextNormalizer()

    fun target(item: Any?): String = text(item)
}

class TextNormalizer {
    fun normalize(text: String): String = text.lowercase()
}

/** One match: the target and its distance from the query. */
data class DistanceResult(val item: Any?, val distance: Int)
