/*
 * Bundles a channel, a 512-slot blocking event buffer, an optional session and a lock.
 */
package app.events

import java.util.concurrent.ArrayBlockingQueue

class EventQueue(val channel: ChannelRepository) {
    val queue = ArrayBlockingQueue<Event>(EVENT_QUEUE_SIZE)
    var session : EventSession? = null
    val lock = Any()

    companion object {
        const val EVENT_QUEUE_SIZE = 512
    }
}
