// Stand-in for Stream chat Compose's holder of a channel screen's state (under the name
// compiled-form lambdas use): the channel it shows.
package chat

import io.getstream.chat.android.models.Channel

class ChannelScreenModel(private val channel: Channel) {
    fun channel(): Channel = channel
}
