// Stand-in for the Stream chat SDK's channel read marker, under the name the app's merged callbacks
// use: only its tagged logger, which a failed mark-read is logged to.
package app.channel

import logging.TaggedLogger

class ChannelReadMarker {
    val logger = TaggedLogger("Chat:ChannelMarkReadHelper")
}
