// Stand-in for the Stream chat SDK's ChannelResponse: the channel a query answered with.
package io.getstream.chat.android.client.api2.model.response

import io.getstream.chat.android.models.Channel

class ChannelResponse(val channel: Channel)
