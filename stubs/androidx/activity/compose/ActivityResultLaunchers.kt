// Stand-in for androidx.activity's Compose result launchers: a launcher registered with the
// activity's result registry once per position in the screen; what the host delivers for its
// launch (a permission answer, a picked or cropped file, an intent result) goes to the latest
// onResult.
package androidx.activity.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

class ManagedActivityResultLauncher<I, O>(
    private val launcher: ActivityResultLauncher<I>,
    override val contract: ActivityResultContract<I, O>,
) : c.j_2<I>() {
    override fun launch(input: I, options: android.os.Bundle?) = launcher.launch(input, options)
    override fun unregister() = launcher.unregister()
}

fun <I, O> rememberLauncherForActivityResult(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit): ManagedActivityResultLauncher<I, O> {
    val owner = registryOwner(LocalContext.current)
    val current = remember { arrayOf<Any?>(null) }
    current[0] = onResult
    // Registered once: a contract made anew on each composition works as the first one did.
    return remember {
        @Suppress("UNCHECKED_CAST")
        val launcher = owner.activityResultRegistry.register("launcher-" + java.util.UUID.randomUUID(), contract) { (current[0] as (O) -> Unit)(it) }
        ManagedActivityResultLauncher(launcher, contract)
    }
}

private fun registryOwner(context: Context): ActivityResultRegistryOwner = when (context) {
    is ActivityResultRegistryOwner -> context
    is ContextWrapper -> registryOwner(context.baseContext)
    else -> error("no activity result registry for $context")
}
