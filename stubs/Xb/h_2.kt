// Stand-in for Stream Compose's composables under their obfuscated package (Xb): h_2.f is the
// loading indicator (changed flags first, then the composer), a progress node.
package Xb

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer

object h_2 {
    @JvmStatic fun f(changed: Int, composer: Composer) = CircularProgressIndicator()
}
