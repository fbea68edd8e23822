package app.models

import kotlinx.serialization.Serializable

/**
 * A recent search kept by UserDataRepository: the id searched for and the item it matched.
 */
@Serializable
data class RecentItem(val id: String? = null, val item: ChannelRepository? = null)
