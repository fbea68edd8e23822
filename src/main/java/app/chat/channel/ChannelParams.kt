/*
 * Groups a channel type, channel id and an ApiClient into one value.
 */
package app.chat.channel

import app.repository.ApiClient

class ChannelParams(
    val channelType: String,
    val channelId: String,
    val client: ApiClient,
)
