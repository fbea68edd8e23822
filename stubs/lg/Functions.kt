// Obfuscated names of Kotlin's function types, for the Kotlin files that use them.
package lg

typealias a_2<R> = kotlin.jvm.functions.Function0<R>
typealias l_2<P1, R> = kotlin.jvm.functions.Function1<P1, R>
typealias p_2<P1, P2, R> = kotlin.jvm.functions.Function2<P1, P2, R>
typealias q_2<P1, P2, P3, R> = kotlin.jvm.functions.Function3<P1, P2, P3, R>
