// Stands for the Stream chat SDK's DispatcherProvider (obfuscated Dd.a_2): the dispatchers its scopes
// run on, a = Main, b = IO.
package Dd

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object a_2 {
    @JvmField
    var a: CoroutineDispatcher = Dispatchers.Main

    @JvmField
    var b: CoroutineDispatcher = Dispatchers.IO
}
