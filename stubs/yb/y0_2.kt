// Stand-in for the Stream chat SDK's chat event listener under its obfuscated name yb.y0_2, and
// ChatClient.subscribe under the name F: the listener is kept until the returned handle's dispose().
package yb

fun interface y0_2 {
    fun a(event: Vb.i)
}

/** The listeners subscribed to a client (this stand-in's socket sends no events). */
private val subscribers = java.util.concurrent.CopyOnWriteArrayList<y0_2>()

class Disposable(private val listener: y0_2) {
    fun dispose() {
        subscribers.remove(listener)
    }
}

/**
 * All clients share one listener list here, unlike ChatClient.subscribe.
 */
fun x0_2.F(listener: y0_2): Disposable {
    subscribers.add(listener)
    return Disposable(listener)
}
