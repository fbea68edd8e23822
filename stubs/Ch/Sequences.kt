// Adapters: kotlin.sequences under the obfuscated package Ch, over the real functions.
// t_2.b = Iterator.asSequence, z.q = Sequence.toList.
package Ch

object t_2 {
    @JvmStatic fun <T> b(iterator: Iterator<T>): Sequence<T> = iterator.asSequence()
}

object z {
    @JvmStatic fun <T> q(sequence: Sequence<T>): List<T> = sequence.toList()
}
