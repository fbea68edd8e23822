// Stand-in: kotlinx.coroutines' awaitClose in the receiver form some callers use (a producer
// scope's own awaitCloseOrRun), beside SharedUtils.kt's form that takes the scope.
@file:JvmName("SharedUtilsKt")
@file:JvmMultifileClass
package app.shared.util

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** Suspends until this producer's channel closes, then runs [block]. */
@JvmName("awaitCloseOrRunOnScope")
suspend fun ProducerScope<*>.awaitCloseOrRun(block: () -> Unit) = awaitClose(block)
