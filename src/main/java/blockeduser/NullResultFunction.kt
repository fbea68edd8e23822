/*
 * Function that takes an index and returns null for every index.
 */
package blockeduser

object NullResultFunction : (Int) -> String? {
  override fun invoke(index: Int): String? =null
}
