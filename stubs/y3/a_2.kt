// Stand-in for Coil's DiskCache.Builder (obfuscated y3.a_2): a = directory, c = maxSizePercent of
// the directory's volume, a() = build.
package y3

import coil.disk.DiskCache
import okio.Path

class a_2 {
    @JvmField var a: Path? = null
    @JvmField var c: Double = 0.02

    fun a(): DiskCache {
        val directory = checkNotNull(a) { "directory == null" }
        val dir = directory.toFile().apply { mkdirs() }
        // Size is the percent of the volume's total space, without Coil's minimum and maximum
        // clamp.
        return DiskCache(directory, (c * dir.totalSpace).toLong())
    }
}
