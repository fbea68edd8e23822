// Stand-in for Coil's ImageLoader (obfuscated u3.z): a plain holder of what the app configures on it
// (its caches are made on first use); images are not loaded or decoded here.
package u3

import android.content.Context
import coil.Extras
import coil.disk.DiskCache
import coil.memory.MemoryCache

class z(
    val context: Context,
    val extras: Extras,
    val memoryCache: Lazy<MemoryCache?>?,
    val diskCache: Lazy<DiskCache?>?,
)
