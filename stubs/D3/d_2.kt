// Stand-in for Coil's MemoryCache.Builder (obfuscated D3.d_2): b = maxSizePercent(context, percent)
// of the app's memory class, a() = build.
package D3

import android.app.ActivityManager
import android.content.Context
import coil.memory.MemoryCache

class d_2 {
    private var maxSizeBytes = 0L

    /**
     * This stub has no 0..1 range check on percent, unlike Coil, which requires it.
     */
    fun b(percent: Double, context: Context): d_2 = apply {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        maxSizeBytes = (percent * am.memoryClass * 1024L * 1024L).toLong()
    }

    fun a(): MemoryCache = MemoryCache(maxSizeBytes)
}
