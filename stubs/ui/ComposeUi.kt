// Compose UI's Modifier, the empty modifier, the alignments and materializeModifier under the
// lost-prefix package (ui) that compiled-form lambdas import them from: the stand-in's own values.
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.materializeModifier

typealias Modifier = androidx.compose.ui.Modifier

/** Modifier's companion, the empty modifier. */
object EmptyModifier {
    @JvmField val INSTANCE: Modifier = androidx.compose.ui.Modifier
}

/** Alignment's companion values, as the compiled form reads them. */
object Alignments {
    @JvmField val TOP_START: Alignment = Alignment.TopStart
    @JvmField val TOP: Alignment.Vertical = Alignment.Top
    @JvmField val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val CENTER_HORIZONTALLY: Alignment.Horizontal = Alignment.CenterHorizontally
}

/** materializeModifier(composer, modifier). */
object ModifierMaterializer {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materializeModifier(modifier)
}
