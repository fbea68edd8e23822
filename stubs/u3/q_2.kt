// Stand-in for Coil's ImageLoader.Builder (obfuscated u3.q_2): g = the extras builder, c = the
// memory cache, d = the disk cache (each a Lazy of MemoryCache or DiskCache), a() = build.
package u3

import android.content.Context
import coil.Extras
import coil.disk.DiskCache
import coil.memory.MemoryCache

class q_2(context: Context) {
    private val context: Context = context.applicationContext ?: context
    @JvmField var g = Extras.Builder()
    @JvmField var c: Lazy<*>? = null
    @JvmField var d: Lazy<*>? = null

    /**
     * Caches left unset stay null here, while Coil's build supplies default memory and disk
     * caches.
     */
    @Suppress("UNCHECKED_CAST")
    fun a(): z = z(context, g.build(), c as Lazy<MemoryCache?>?, d as Lazy<DiskCache?>?)
}
