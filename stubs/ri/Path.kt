// okio's Path under its obfuscated names, on the real okio: K_2 = Path (v = its companion), J_2 =
// Path.Companion (b = get(File)).
package ri

import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

object K_2 {
    @JvmField val v = J_2
}

object J_2 {
    @JvmStatic fun b(companion: J_2, file: File): Path = file.toOkioPath()
}
