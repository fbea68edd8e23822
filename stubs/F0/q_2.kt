// Stand-in for Compose UI's ContentScale companion under the obfuscated name F0.q_2 (b: Fit).
package F0

import androidx.compose.ui.layout.ContentScale

object q_2 {
    @JvmField val b = ContentScale.Fit
}
