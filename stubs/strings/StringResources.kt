// Compose UI's stringResource in its compiled form, under the name compiled-form lambdas call it
// by (strings.StringResources).
package strings

import androidx.compose.runtime.Composer

object StringResources {
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = androidx.compose.ui.res.stringResource(id, composer, 0)
}
