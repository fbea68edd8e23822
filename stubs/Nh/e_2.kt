// kotlinx.coroutines' Dispatchers under its obfuscated name (Nh.e_2): w is the IO dispatcher, on
// which MainActivity starts its background update check.
package Nh

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object e_2 {
    @JvmField val w: CoroutineDispatcher = Dispatchers.IO
}
