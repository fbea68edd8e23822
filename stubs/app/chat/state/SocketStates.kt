// Stands for: the Stream chat SDK's chat socket state machine (not served), its states and events
// under the names app.chat.wiring.ChatComponentFactory's transitions (kinds 19 to 29) use. The chat
// stand-in connects without a socket, so nothing drives this machine; the transitions only build
// the next state.
package app.chat.state

/** Event: the connection is established, with the connection's data. */
class ChannelEvent(val channelData: Any?)

/** State: connected, with the connection's data. */
data class ChatState(val channelData: Any?)

/** State: disconnected after the socket lost an event. */
object ClearEvent

/** State: disconnected because the network is not available. */
object ProfileImageViewModel

/** Event: connect, with the connection's configuration (primary) and type (secondary). */
class SocialLinks(val primary: Any?, val secondary: Any?)

/** State: connecting, with the connection's configuration (primary) and type (secondary). */
data class ArrangementSpec(val primary: Any?, val secondary: Any?)

/** Event: an unrecoverable error (channelRef is the error). */
class ClientEvent(val channelRef: Any?)

/** State: disconnected for good, with the error. */
data class PronounViewModel(val channelRef: Any?)

/** Event: a network error (channelRef is the error). */
class CommentItemContent(val channelRef: Any?)

/** State: disconnected for now, with the error. */
data class ThreadRef(val channelRef: Any?)

/** State: disconnected on request. */
object ResetState

/** State: stopped. */
object KotlinClassReflector

/** Why the connection restarts. */
enum class PostIdFormCoroutine { LIFECYCLE_RESUME }

/** State: restarting the connection, with the reason. */
data class FetchItemRequest(val reason: PostIdFormCoroutine)
