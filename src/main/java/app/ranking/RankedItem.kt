package app.ranking

/** An item with its place in a ranking (0 is the first). */
data class RankedItem(val rank: Int, val item: Any?)
