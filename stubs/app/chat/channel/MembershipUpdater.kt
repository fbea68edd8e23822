// Stand-in for the Stream chat SDK's channel state (not served), under the name the app's merged
// lambdas use for its membership update: the tagged logger it logs with.
package app.chat.channel

import app.audio.TaggedLogger

class MembershipUpdater {
    private val logger = TaggedLogger("Chat:ChannelStateLogic")

    fun logger(): TaggedLogger = logger
}
