// kotlin.io's file helpers under the obfuscated name ImageCacheProvider uses: d = the image cache
// folder resolved under the given directory (File.resolve).
package ig

import java.io.File

object o_2 {
    @JvmStatic fun d(dir: File): File = dir.resolve("image_cache")
}
