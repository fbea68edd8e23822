/*
 * Dispatches chat client events by kind. Only kind 2 is handled, so a callback built with any
 * other kind throws IllegalArgumentException on its first event.
 */
package chatevents

import com.welnetix.presentation.MainActivity

/**
 * A chat client event listener that its owner subscribes with the client's subscribe (F); [kind]
 * tells which owner: 2 is MainActivity, which logs each event the client sends while it lives.
 */
class ClientEventCallback(val receiver: Any, val kind: Int) : yb.y0_2 {
    override fun a(event: Vb.i) {
        when (kind) {
            2 -> {
                // The cast throws ClassCastException when a kind-2 callback was built with a
                // receiver that is not a MainActivity.
                receiver as MainActivity
                dj.c_2.a.a("Chat event ${event.javaClass.simpleName}")
            }
            else -> throw IllegalArgumentException("ClientEventCallback has no kind $kind")
        }
    }
}
