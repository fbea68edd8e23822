package app.flow

import kotlinx.coroutines.channels.ProducerScope

/** The producer scope of a callback flow, as the pieces that set up listeners and await its close take it. */
typealias ChannelFlowHolder = ProducerScope<Any?>
