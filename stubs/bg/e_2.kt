// Obfuscated name of kotlin.coroutines.Continuation, for the Kotlin files that use it.
package bg

typealias e_2<T> = kotlin.coroutines.Continuation<T>
