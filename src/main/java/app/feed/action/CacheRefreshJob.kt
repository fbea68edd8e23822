/*
 * Reduces the store with PageRequest(depth, 6), then emits a DensityHolder carrying key, tag,
 * label and depth.
 */
package app.feed.action

class CacheRefreshJob(
    val key: String?,
    val tag: String?,
    val label: String?,
    val depth: Int,
    val store: PostViewModel
) {
    suspend fun run() {
        store.reduceState(PageRequest(depth, 6))
        store.emitValue(DensityHolder(key, tag, label, depth))
    }
}
