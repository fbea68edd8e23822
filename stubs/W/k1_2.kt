// Compose runtime's primitive states under their obfuscated names: k1_2 = MutableFloatState (j =
// get, k = set), m0_2 = IntState and m1_2 = MutableIntState (j = get, k = set).
package W

interface k1_2 {
    fun j(): Float
    fun k(value: Float)
}

interface m0_2

interface m1_2 : m0_2 {
    fun j(): Int
    fun k(value: Int)
}
