// Stand-in for a Compose animation internal under its obfuscated name q0.n_2: a function of a
// double (f), as app.main.callbacks.ResultCallbackAdapter implements it.
package q0

fun interface n_2 {
    fun f(value: Double): Double
}
