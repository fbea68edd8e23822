// Stand-in for the Stream chat SDK's channel state (not served), under the package the app's
// chat/ui/state view models use: the channel the state stands for.
package channel

import io.getstream.chat.android.models.Channel

interface ChannelState {
    fun toChannel(): Channel
}
