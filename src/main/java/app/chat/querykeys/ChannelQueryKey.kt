/*
 * Pairs a channel's type and id with its request; equal fields mean equal keys.
 */
package app.chat.querykeys

import io.getstream.chat.android.client.api2.model.requests.QueryChannelRequest

data class ChannelQueryKey(
    val channelType: String,
    val channelId: String,
    val queryKey: QueryChannelRequest
){
    companion object
}
