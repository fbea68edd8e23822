// Obfuscated name of kotlin.coroutines.CoroutineContext.Element, for the Kotlin files that use it.
package bg

typealias h_2 = kotlin.coroutines.CoroutineContext.Element
