// Stand-in for Compose foundation's LazyListScope under its obfuscated name C.j_2, as the merged
// callbacks call it: e = items(count, key, contentType, itemContent).
package C

class j_2 {
    val items = ArrayList<Any?>()
    /**
     * In this stub the key and contentType are ignored and itemContent is only added count times
     * to items; Compose registers the items for lazy layout.
     */
    fun e(count: Int, key: Any?, contentType: Any?, itemContent: Any?) {
        repeat(count) { items.add(itemContent) }
    }
}
