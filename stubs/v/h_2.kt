// Stand-in for Compose animation's animateDpAsState in its compiled form under the obfuscated name
// v.h_2 (a): the target (a Dp's float) is reached at once.
package v

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

object h_2 {
    /**
     * animationSpec and label are ignored here, so the default spec is used.
     */
    @JvmStatic
    fun a(targetValue: Float, animationSpec: Any?, label: String?, composer: Composer, changed: Int, defaults: Int): State<Dp> =
        animateDpAsState(Dp(targetValue))
}
