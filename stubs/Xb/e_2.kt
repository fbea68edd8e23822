// Stand-in for Compose foundation's scrolling in its compiled form under the obfuscated name Xb.e_2:
// U is Modifier.verticalScroll(state), I is rememberScrollState().
package Xb

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object e_2 {
    @JvmStatic fun U(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
    @JvmStatic fun I(composer: Composer): ScrollState = rememberScrollState(composer)
}
