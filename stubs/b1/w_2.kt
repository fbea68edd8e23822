// Stand-in for Compose UI's TextAlign in its compiled form (an int value class) under the obfuscated
// name b1.w_2; its companion's e is Center. Nothing is drawn, so the value is only held.
package b1

class w_2(val value: Int) {
    companion object {
        @JvmField val e = 3
    }
}
