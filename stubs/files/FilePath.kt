// Adapter: okio's Path from a string (Path.toPath), under the name app/image/fetch's file keyer uses.
package files

import okio.Path
import okio.Path.Companion.toPath

object FilePath {
    fun parse(path: String, normalize: Boolean): Path = path.toPath(normalize)
}
