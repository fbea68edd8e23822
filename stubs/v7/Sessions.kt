// Firebase Sessions' event and its JSON encoder under their obfuscated package v7: M_2 = a session
// event, N_2.b.P = the event as text.
package v7

open class M_2

object N_2 {
    @JvmField val b = Encoder()

    class Encoder {
        // Gives the value's toString here, not the JSON the Sessions encoder writes.
        fun P(value: Any?): String = value.toString()
    }
}
