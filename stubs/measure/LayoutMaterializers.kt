// Compose UI's modifierMaterializerOf (androidx.compose.ui.layout), under the name compiled-form
// lambdas call it by: the materializer sets the modifier on the node being emitted (W.y_2.H).
package measure

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier

object LayoutMaterializers {
    @JvmStatic fun modifierMaterializerOf(modifier: Modifier): Function3<SkippableUpdater, Composer, Int, Unit> =
        { updater, _, _ -> W.y_2.H(updater.composer, modifier, null) }
}
