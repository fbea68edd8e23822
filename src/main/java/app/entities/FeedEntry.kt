/*
 * Holds one search entry: the referenced item as text and the author's numeric id, nested under
 * meta.
 */
package app.entities

/** One entry of an entry search page (app.flow2.EntrySearch): its author and the item it refers to. */
data class FeedEntry(val meta: Meta, val reference: String) {
    data class Meta(val author: Author)
    data class Author(val id: Int)
}
