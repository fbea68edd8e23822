/*
 * Callback holding one object and one int and dispatched on kind: it removes a request id from a
 * loader, or logs and then completes an audio handler with a hash, or computes an int key. Any
 * kind other than 0 or 1 takes the key branch.
 */
package app.chat.callbacks

import audio.AudioHashHandler

/**
 * Callback capturing one object and one int; [kind] selects the behaviour.
 */
class IndexedAction(
    @JvmField val target: Any?,
    @JvmField val value: Int,
    @JvmField val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val loader = target as ChannelLoader
                loader.activeRequestIds.remove(value)
                return Unit
            }
            1 -> {
                val handler = target as AudioHashHandler
                val logger = handler.logger()
                val tag = logger.tag
                if (logger.validator.isLoggable(3, tag)) {
                    logger.delegate.log(3, tag, "[onComplete] audioHash: $value", null)
                }
                handler.complete(value)
                return Unit
            }
            else -> {
                val messageId = target as String
                // Key built from the message id and the captured index
                val base = (messageId.hashCode() - 979290802) * 31
                // An Int's hashCode is the int itself, so the result is value plus 31 times the
                // adjusted message-id hash, with Int overflow wrapping.
                return value.hashCode() + base
            }
        }
    }
}
