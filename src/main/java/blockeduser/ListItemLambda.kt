/*
 * Turns a per-user callback into a function that takes an index, which must be valid.
 */
package blockeduser

class ListItemLambda(private val callback: (BlockedUser) -> Any?, private val items:List<BlockedUser>) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = callback(items[index])
}
