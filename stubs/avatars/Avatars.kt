// Stand-in for Stream chat Compose's channel avatar (under the name compiled-form lambdas call it
// by): an image node named by the channel's name (else the user's).
package avatars

import androidx.compose.runtime.Composer
import androidx.compose.runtime.emitNode
import androidx.compose.ui.Modifier
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

object Avatars {
    @JvmStatic fun channelAvatar(channel: Channel, message: Message?, user: User?, modifier: Modifier, composer: Composer, changed: Int) {
        // Stream draws channel or member images; this stub emits a node.
        emitNode("image", modifier) { description = channel.name.ifEmpty { user?.name ?: "" } }
    }
}
