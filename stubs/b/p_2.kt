// Stand-in for androidx.activity's ComponentActivity under its obfuscated name b.p_2 (also the
// obfuscated LifecycleOwner F_2); v(callback, contract) is registerForActivityResult.
package b

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.F_2

open class p_2 : ComponentActivity(), F_2 {
    private var nextKey = 0

    /**
     * Unlike ComponentActivity, ignores the lifecycle: no late-registration check and no automatic
     * unregister.
     */
    fun <I, O> v(callback: ActivityResultCallback<O>, contract: ActivityResultContract<I, O>): ActivityResultLauncher<I> =
        activityResultRegistry.register("activity_rq#" + nextKey++, contract, callback)
}
