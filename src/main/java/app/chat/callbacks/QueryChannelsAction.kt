package app.chat.callbacks

import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.querysort.QuerySortByField

/**
 * A deferred query call that returns the call's result.
 */
internal typealias QueryChannelsAction = () -> Any?

/**
 * Creates a query action for a channel.
 *
 * @param channelType The type of the channel.
 * @param channelId The id of the channel.
 * @param filter The filtering criteria.
 * @param sort The sorting criteria.
 * @param members The list of members.
 */
internal fun ChannelRepository.QueryChannelsAction(
    channelType: String,
    channelId: String,
    filter: FilterObject,
    sort: QuerySortByField<Member>,
    members: List<Member> = emptyList(),
): QueryChannelsAction = { api.query(channelType, channelId, filter, sort, members) }
