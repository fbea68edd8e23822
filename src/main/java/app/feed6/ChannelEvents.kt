/*
 * Turns the subscription manager's callback slots into a Flow of ChannelEvent values. Collecting
 * the flow sets up the listeners and wraps the connect, disconnect and reject tasks so each runs
 * its earlier handler before it emits. Cancelling the collection puts the earlier handlers back.
 */
package app.feed6

import app.chat.modules.SubscriptionManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The user's live (ActionCable) channel as FeedViewModel follows it (userChannelActionCableUseCase()):
 * sets up the channel's listeners, then tells each time the channel is confirmed (active) or
 * rejected or disconnected (not active). The tasks set up before keep running first.
 */
operator fun SubscriptionManager.invoke(): Flow<ChannelEvent> = callbackFlow {
    setupListeners(isSignedIn = true, onRegistrationStageUpdate = null)
    val connected = subscription.connectTask
    val disconnected = subscription.disconnectTask
    val rejected = subscription.rejectTask
    // trySend does not suspend inside the callback: if the flow's buffer is full or closed, the
    // event is dropped.
    subscription.connectTask = { connected?.invoke(); trySend(ChannelEvent(true)) }
    subscription.disconnectTask = { disconnected?.invoke(); trySend(ChannelEvent(false)) }
    subscription.rejectTask = { rejected?.invoke(); trySend(ChannelEvent(false)) }
    // Without this restore, the wrappers would stay installed after collection ends and keep
    // sending into a closed flow.
    awaitClose {
        subscription.connectTask = connected
        subscription.disconnectTask = disconnected
        subscription.rejectTask = rejected
    }
}

/** A change of the user's live channel: [active] while the server has the subscription confirmed. */
data class ChannelEvent(val active: Boolean) {
    fun isActiveChannel(): Boolean = active
}
