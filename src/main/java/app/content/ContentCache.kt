/*
 * One list shared process-wide; it keeps insertion order and holds duplicates if added twice.
 */
package app.content

/**
 * Ids of the posts whose removal the user asked for in this process (FetchPostCoroutine adds each
 * once; a failed removal takes it out again).
 */
object ContentCache {
    val postIds: MutableList<String> = mutableListOf()
}
