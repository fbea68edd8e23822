package app.profile

import kotlin.jvm.internal.Lambda

/** Looks up the item at the given index and passes it to the transform. */
class IndexedMapper(val transform: (FriendAddFailedEvent) -> PublicProfileUiState, val items: List<FriendAddFailedEvent>) : Lambda<PublicProfileUiState>(1), (Int) -> PublicProfileUiState {
    override fun invoke(p1: Int): PublicProfileUiState {
        val index = p1
        val item = this.items[index]
        return this.transform.invoke(item)
    }
}
