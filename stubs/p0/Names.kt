// Compose UI graphics' obfuscated names (package p0), as the compiled-form Java files use them.
package p0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer

/** ColorProducer in its compiled form: [a] gives the colour packed in a long. */
interface I_2 : ColorProducer {
    fun a(): Long
    override fun invoke(): Color = Color(a())
}

/** Color in its compiled form (for the Kotlin files); its companion's [Color.Companion.g] and [Color.Companion.j] are the named colours they read. */
typealias C_2 = Color
