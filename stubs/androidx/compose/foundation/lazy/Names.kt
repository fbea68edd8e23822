// Compose foundation's lazy-list types under the obfuscated name a_2 (for the Kotlin files): LazyItemScope.
package androidx.compose.foundation.lazy

typealias a_2 = LazyItemScope
