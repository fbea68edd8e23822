// Outlined kotlinx.coroutines helpers under an obfuscated name (Fb.a_2): b is CoroutineScope(context).
package Fb

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

object a_2 {
    @JvmStatic fun b(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /**
     * An onboarding step's header in its compiled form: a back arrow that calls [onBack] (the two
     * flags and the modifier are held by the header; bits of [defaults] mark the arguments left out).
     */
    @JvmStatic
    fun a(showSkip: Boolean, showClose: Boolean, onBack: Function0<*>, modifier: androidx.compose.ui.Modifier?,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = androidx.compose.material3.Icon(
        androidx.compose.ui.graphics.vector.ImageVector("ArrowBack"), "Back",
        androidx.compose.foundation.a_2.f(androidx.compose.ui.Modifier, true, null, onBack, 0),
    )
}
