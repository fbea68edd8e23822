// Obfuscated name of kotlinx.coroutines.CoroutineScope, for the Kotlin files that use it.
package Gh

typealias F_2 = kotlinx.coroutines.CoroutineScope
