// Stand-in for the Stream chat SDK's finite state machine builder (not served), under the names the
// app's merged lambdas use: the initial state, each state class's handlers by event class, and the
// handler for events that no table entry takes.
package app.statemachine

import kotlin.reflect.KClass

class StateMachineBuilder {
    var initialState: Any? = null
    var onUnhandled: Any? = null
    val transitions: MutableMap<KClass<*>, MutableMap<KClass<*>, Any>> = LinkedHashMap()
}

class TransitionBuilder {
    val map: MutableMap<KClass<*>, Any> = LinkedHashMap()
}
