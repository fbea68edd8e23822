// kotlinx.coroutines' launch (its compiled launch$default form) under an obfuscated name
// (app.ipc.h_2.V): a null context or start takes launch's default; c0 is runBlocking, as the push
// service runs its coroutines on the push worker thread.
package app.ipc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object h_2 {
    @JvmStatic
    fun V(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    @JvmStatic
    fun c0(block: suspend CoroutineScope.() -> Unit) = kotlinx.coroutines.runBlocking(block = block)
}
