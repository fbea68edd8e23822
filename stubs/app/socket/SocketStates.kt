// Stand-in for the Stream chat SDK's socket state machine (not served), under the names the app's
// merged lambdas use (app.chatlist.DispatchLambda kinds 19, 20 and 22): the socket's states and
// events, the transition handlers the machine's table holds, and the owner that takes unhandled
// events. The stand-in chat client runs no socket; the table is only built.
package app.socket

import app.connection.Outcome
import app.errors.ChatError

/** A value the socket's machine reads: a state or an event. */
interface Input

abstract class State : Input

object RestartConnectionState : State()
object ConnectingState : State()
object ConnectedState : State()
object StoppedState : State()
object NetworkDisconnectedState : State()
object EventLostState : State()
object DisconnectedByRequestState : State()
data class TemporarilyDisconnectedState(val error: ChatError) : State()
data class PermanentlyDisconnectedState(val error: ChatError) : State()

abstract class Event : Input

object ConnectEvent : Event()
object ConnectionEstablishedEvent : Event()
/** The socket's "event lost" event, under the name the merged lambda uses. */
object CommentIdFormCoroutine : Event()
object NetworkNotAvailableEvent : Event()
object NetworkAvailableEvent : Event()
object UnrecoverableErrorEvent : Event()
object NetworkErrorEvent : Event()
object RequiredDisconnectionEvent : Event()
object StopEvent : Event()
object ResumeEvent : Event()

/** Takes the events that no state's table handles, and the repeated disconnection. */
open class StateMachineOwner {
    val unhandled = mutableListOf<Pair<State, Event>>()

    open fun onUnhandled(state: State, event: Event): State {
        unhandled.add(state to event)
        return state
    }
}

/** A table entry: (state, event) -> next state; [kind] tells the entries apart. */
open class TransitionFunction(val kind: Int) : (State, Event) -> State {
    /**
     * The SDK's entries return the state the event leads to; this stub's entries return the given
     * state unchanged.
     */
    override fun invoke(state: State, event: Event): State = state
}

open class TransitionHandler(kind: Int) : TransitionFunction(kind)

class OwnerTransition(val owner: StateMachineOwner, kind: Int) : TransitionFunction(kind) {
    override fun invoke(state: State, event: Event): State = owner.onUnhandled(state, event)
}

/** What waits for the connection's end: takes the cause once. */
class LoadContinuation {
    var outcome: Outcome? = null
        private set

    fun emit(outcome: Outcome) {
        this.outcome = outcome
    }
}

/** The socket error message a server sends (its error, if any), as the parser reads it. */
data class EmptyErrorHelper(val error: ParsedError?)

data class ParsedError(val code: Int, val message: String, val statusCode: Int)

/** The socket's error event, carrying the error made from a socket failure. */
data class ChatUiState(val error: ChatError)

/** The socket's listener: the parser it reads error messages with. */
class SearchInterestsContinuation(val parser: Any)

/** A service whose handler executes requests (the chat client's interceptor chain). */
class ReactionsService(val handler: RequestHandler) {
    fun interface RequestHandler {
        fun execute(request: app.network.Request, continuation: app.network.NotificationSettingsUpdateContinuation): Any?
    }
}
