/*
 * Drops the first feed with this id, saving its index and item in pendingUpdates under the id,
 * then republishes userFeeds.
 */
package app.profile

internal suspend fun ProfileViewModel.removeItem(id: String){
    val newList = state.value.userFeeds?.toMutableList()

    newList?.let { nl ->
        val index = nl.indexOfFirst { it?.id == id }
        if (index > -1){
            val item = nl.removeAt(index)
            pendingUpdates += id to (index to item)
        }
    }

    reduceState{ copy(userFeeds = newList) }
}
