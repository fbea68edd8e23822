// Stand-in for androidx.activity's result API (an AAR Maven can't use): launchers registered under a
// key; a launch starts the contract's intent for a request code, and the result that comes back
// for that code is parsed by the contract and handed to the callback.
package androidx.activity.result

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}

abstract class ActivityResultLauncher<I> {
    fun launch(input: I) = launch(input, null)
    abstract fun launch(input: I, options: android.os.Bundle?)
    abstract fun unregister()
    abstract val contract: ActivityResultContract<I, *>
}

interface ActivityResultRegistryOwner {
    val activityResultRegistry: ActivityResultRegistry
}

abstract class ActivityResultRegistry {
    private class Entry(val contract: ActivityResultContract<*, *>, val callback: ActivityResultCallback<*>)

    /**
     * Codes count up from 0x10000 here; androidx picks them at random at or above it.
     */
    private var nextRequestCode = 0x10000
    private val codes = HashMap<String, Int>()
    private val entries = HashMap<Int, Entry>()

    /** Starts [intent] (or whatever the contract needs) for [requestCode]. */
    abstract fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: android.os.Bundle?)

    fun <I, O> register(key: String, contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> {
        val code = codes.getOrPut(key) { nextRequestCode++ }
        entries[code] = Entry(contract, callback)
        return object : ActivityResultLauncher<I>() {
            override fun launch(input: I, options: android.os.Bundle?) {
                val synchronous = contract.getSynchronousResult(currentContext(), input)
                if (synchronous != null) callback.onActivityResult(synchronous.value) else onLaunch(code, contract, input, options)
            }

            override fun unregister() {
                codes.remove(key)?.let { entries.remove(it) }
            }

            override val contract: ActivityResultContract<I, *> = contract
        }
    }

    /** The context synchronous results are checked against. */
    protected abstract fun currentContext(): android.content.Context

    @Suppress("UNCHECKED_CAST")
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // A result whose launcher was unregistered is reported as unhandled; androidx keeps a
        // result whose callback is missing and hands it over when that key registers again.
        val entry = entries[requestCode] ?: return false
        val result = (entry.contract as ActivityResultContract<Any?, Any?>).parseResult(resultCode, data)
        (entry.callback as ActivityResultCallback<Any?>).onActivityResult(result)
        return true
    }
}

class PickVisualMediaRequest(val mediaType: androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo)
