// Stand-in for the Stream SDK's finite state machine builder under its obfuscated package Fd:
// a_2 = the machine's builder (a = initial state, b = each state's event handlers by state class,
// c = the handler for an event a state has none for), b_2 = one state's event handlers by event
// class (a). A handler takes (state, event) and gives the next state.
package Fd

import kotlin.reflect.KClass

class a_2 {
    @JvmField var a: Any? = null
    @JvmField val b: MutableMap<KClass<*>, Map<KClass<*>, Function2<Any?, Any?, Any?>>> = LinkedHashMap()
    @JvmField var c: Function2<Any?, Any?, Any?>? = null
}

class b_2 {
    @JvmField val a: MutableMap<KClass<*>, Function2<Any?, Any?, Any?>> = LinkedHashMap()
}
