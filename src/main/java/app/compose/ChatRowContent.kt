/*
 * Draws a surface container and places its content in a single layout node, choosing one of two
 * construction paths by mode. With mode 0 the color comes from the palette composition local, and
 * the node is built with a plain box policy and a materialized modifier. Any other mode uses the
 * material color, converts the float background through the current density, and wraps the node in
 * replaceable groups with a materializer. Both paths share the node protocol: start a reusable
 * node, create it on insert or reuse it, set the policy, locals, key hash and modifier, then run
 * the content before closing.
 */
package app.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.layout.boxMeasurePolicy
import app.layout.rememberBoxPolicy
import app.material.MaterialPointerBlock
import app.material.MaterialSemantics
import app.material.materialSurface
import app.material.materialSurfaceColor
import app.materialize.materializeAndStartGroup
import app.nodeupdate.setCompositeKeyHash
import app.surface.surfaceBackground
import app.surface.tonalSurfaceColor
import kotlin.jvm.internal.Lambda

class ChatRowContent(
    val modifier: Modifier,
    val shape: Shape,
    val spacing: Long,
    val elevation: Float,
    val alignment: BorderStroke?,
    val background: Float,
    val content: ComposableLambda,
    val mode: Int,
) : Function2<Composer, Int, Unit>,
    Lambda<Unit>(2) {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        val composer: Composer = p1
        if (mode == 0) {
            // Low two bits equal to 2 mean the caller reports no change; together with a skipping
            // composer, the previous node and content are kept untouched.
            if ((p2 and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val color = tonalSurfaceColor(spacing, composer.consume(LocalColorPalette) as ColorPalette, elevation, composer)
                // The surface modifier is a non-merging traversal group with a pointer input keyed
                // on Unit, so its handler is installed once rather than restarted on
                // recomposition.
                val surfaceModifier = surfaceBackground(modifier, shape, color, alignment, background)
                    .semantics(false, SurfaceSemantics.traversalGroup)
                    .pointerInput(Unit, SurfacePointerBlock(2, null))
                val policy = boxMeasurePolicy(Alignment.TopStart, true)
                val hash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(surfaceModifier)
                // invalidApplier is reached when the composer's applier is not an Applier, before
                // any node is touched.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // A node is created only when the composer is inserting new content; on
                // recomposition the existing node is reused and only its properties are updated.
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                // The compound key hash is written on insert or when the remembered value differs
                // from the current hash, so unchanged nodes skip the write.
                if (composer.inserting || composer.rememberedValue() != hash) {
                    setCompositeKeyHash(hash, composer, hash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // Content runs between the node start and endNode so that its children attach to
                // this node.
                content.invoke(composer, 0)
                composer.endNode()
            }
        } else {
            if ((p2 and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val color = materialSurfaceColor(spacing, elevation, composer)
                val density = composer.consume(LocalDensity) as Density
                // background is treated as a Dp and turned into pixels; for example, 4 at density
                // 2.0 gives 8 px.
                val shadowPx = with(density) { Dp(background).toPx() }
                val surfaceModifier = materialSurface(modifier, shape, color, alignment, shadowPx)
                    .semantics(false, MaterialSemantics.traversalGroup)
                    .pointerInput(Unit, MaterialPointerBlock(2, null))
                composer.startReplaceableGroup(733328855)
                val policy = rememberBoxPolicy(Alignment.TopStart, true, composer, 48)
                composer.startReplaceableGroup(-1323940314)
                val hash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materializer = materializerOf(surfaceModifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != hash) {
                    setCompositeKeyHash(hash, composer, hash, ComposeUiNode.SetCompositeKeyHash)
                }
                materializeAndStartGroup(0, materializer, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
                content.invoke(composer, 0)
                // Ends mirror the starts in reverse: this group end precedes endNode, and the two
                // after it close the groups keyed -1323940314 and 733328855; removing or
                // reordering any of them unbalances the composer's group stack.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
        }
    }
}
