// Stand-in for Compose UI's stringResource in its compiled form under the obfuscated name h6.d_2 (R).
package h6

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object d_2 {
    @JvmStatic fun R(id: Int, composer: Composer): String = stringResource(id)
}
