/*
 * Builds one of two fixed layouts, chosen by caseIndex, with every drawn part tinted by
 * contentColor. Case 0 nests layout nodes by hand: an outer column holds a header row, a body
 * column and an action row. Each node follows the same order: measure policy, composition locals,
 * key hash, modifier, then its children, then endNode. Drawing lambdas are remembered per color,
 * so they are rebuilt only when contentColor changes. The other case is a LazyRow followed by a
 * padded column.
 */
package app.chat.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welnetix.R
import nodes.KeyHash
import placeholder.ColoredPlaceholder

/**
 * caseIndex 0 selects the card layout and any other value selects the row-and-lines layout; the
 * scope argument is never read in either case.
 */
class LinkPreviewCardContent(val contentColor: Color,
							 val caseIndex: Int) : Function3<Any, Composer, Int, Unit> {
	override fun invoke(scope: Any, composer: Composer, changed: Int) {
		when(caseIndex) {
			0 -> {
				when {
					// Work is skipped only when the masked flags equal 16 and the composer allows
					// skipping: changed = 16 gives 16 and 81 = 16, so skipToGroupEnd runs, while
					// changed = 0 gives 0, which differs from 16, so the layout is emitted.
					changed and 81 != 16 || !composer.skipping -> {
						val cardModifier = androidx.compose.foundation.layout.c_2.w(
							Xb.c_2.Q(Modifier.padding(vertical = 5.dp).fillMaxWidth(1f)))
						// The 18dp top padding is added after the two wrapper calls, so it sits
						// inside whatever those calls apply.
						val columnModifier = cardModifier.padding(top = 18.dp)
						val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
						val columnHash = composer.compoundKeyHash
						val columnLocals = composer.currentCompositionLocalMap
						val columnContent = composer.materialize(columnModifier)
						val nodeFactory = ComposeUiNode.Constructor
						// The applier check is computed once here and reused before each of the
						// four nodes this branch creates.
						val validApplier = composer.applier is Applier<*>
						if (!validApplier) {
							invalidApplier()
						}
						// On first composition a fresh node comes from ComposeUiNode.Constructor;
						// on recomposition the node already in the slot table is reused. Each
						// start here is matched by an endNode, and this outer one is closed last.
						composer.startReusableNode()
						if (composer.inserting) {
							composer.createNode(nodeFactory)
						} else {
							composer.useNode()
						}
						val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
						// Properties are written in a fixed order on every node: measure policy,
						// then resolved locals, then key hash, then the materialized modifier.
						Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
						val setLocals = ComposeUiNode.SetResolvedCompositionLocals
						Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
						val setKeyHash = ComposeUiNode.SetCompositeKeyHash
						// The key hash is only pushed to the node when it is new or has changed
						if (composer.inserting || composer.rememberedValue() != columnHash) {
							KeyHash.update(columnHash, composer, columnHash, setKeyHash)
						}
						val setModifier = ComposeUiNode.SetModifier
						Updater<ComposeUiNode>(composer).set(columnContent, setModifier)

						// Header row
						val headerModifier = Modifier.fillMaxWidth(1f).padding(start = 12.dp, end = 12.dp)
						// The header is a row that centers its children vertically, and its nested
						// nodes are emitted before the row is closed.
						val headerPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
						val headerHash = composer.compoundKeyHash
						val headerLocals = composer.currentCompositionLocalMap
						val headerContent = composer.materialize(headerModifier)
						if (!validApplier) {
							invalidApplier()
						}
						composer.startReusableNode()
						if (composer.inserting) {
							composer.createNode(nodeFactory)
						} else {
							composer.useNode()
						}
						Updater<ComposeUiNode>(composer).set(headerPolicy, setMeasurePolicy)
						Updater<ComposeUiNode>(composer).set(headerLocals, setLocals)
						if (composer.inserting || composer.rememberedValue() != headerHash) {
							KeyHash.update(headerHash, composer, headerHash, setKeyHash)
						}
						Updater<ComposeUiNode>(composer).set(headerContent, setModifier)
						val rowScope = RowScopeInstance
						val leadingModifier = Modifier.size(42.dp)
						// The replaceable group gives this remembered lambda its own slot. If the
						// color changes, composer.changed returns true and a new
						// ColoredPlaceholder(color, 9) replaces the stored one; otherwise the
						// remembered instance is drawn again.
						composer.startReplaceableGroup(247241969)
						val color = this.contentColor
						val leadingChanged = composer.changed(color.value.toLong())
						var leadingShape = composer.rememberedValue()
						if (leadingChanged || leadingShape == Composer.Empty) {
							leadingShape = ColoredPlaceholder(color, 9)
							composer.updateRememberedValue(leadingShape)
						}
						composer.endReplaceableGroup()
						// The remembered value is cast to a DrawScope lambda and drawn in a 42dp
						// square.
						Canvas(leadingModifier, leadingShape as (DrawScope) -> Unit, composer, 6)

						val titleModifier = Xb.c_2.Q(Modifier.padding(start = 6.dp))
						// The nested column centers its children vertically, and both calls below
						// land inside it until the endNode that follows them.
						val titlePolicy = columnMeasurePolicy(Arrangement.Center, Alignment.Start, composer, 6)
						val titleHash = composer.compoundKeyHash
						val titleLocals = composer.currentCompositionLocalMap
						val titleContent = composer.materialize(titleModifier)
						if (!validApplier) {
							invalidApplier()
						}
						composer.startReusableNode()
						if (composer.inserting) {
							composer.createNode(nodeFactory)
						} else {
							composer.useNode()
						}
						Updater<ComposeUiNode>(composer).set(titlePolicy, setMeasurePolicy)
						Updater<ComposeUiNode>(composer).set(titleLocals, setLocals)
						if (composer.inserting || composer.rememberedValue() != titleHash) {
							KeyHash.update(titleHash, composer, titleHash, setKeyHash)
						}
						Updater<ComposeUiNode>(composer).set(titleContent, setModifier)
						Fb.a_2.e(Modifier.width(122.dp), 6.dp, color, composer, 54, 0)
						Fb.a_2.e(Modifier.width(176.dp).padding(top = 7.dp), 6.dp, color, composer, 54, 0)
						// Closing the nested column here makes the next calls children of the
						// header row again.
						composer.endNode()
						// The weight modifier can only be built in RowScope, so RowScopeInstance
						// supplies it, with fill set to true.
						B.g_2.c(composer, with(rowScope) { Modifier.weight(1f, true) })
						// The 18dp start padding leaves a 40dp by 31dp drawing area inside the
						// 58dp width.
						val trailingModifier = Modifier.width(58.dp).height(31.dp).padding(start = 18.dp)
						composer.startReplaceableGroup(247275254)
						val trailingChanged = composer.changed(color.value.toLong())
						var trailingShape = composer.rememberedValue()
						if (trailingChanged || trailingShape == Composer.Empty) {
							trailingShape = ColoredPlaceholder(color, 10)
							composer.updateRememberedValue(trailingShape)
						}
						composer.endReplaceableGroup()
						Canvas(trailingModifier, trailingShape as (DrawScope) -> Unit, composer, 6)
						// Closes the header row, so the following call is a direct child of the
						// outer column.
						composer.endNode()

						Fb.a_2.e(Modifier.padding(top = 18.dp), 1.dp, color, composer, 54, 0)

						// Body lines
						val bodyModifier = Xb.c_2.Q(androidx.compose.foundation.layout.c_2.w(Modifier.fillMaxWidth(1f)))
							.padding(start = 12.dp, top = 24.dp, end = 12.dp)
						// The body column stacks its children from the top and is closed after its
						// last child call.
						val bodyPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
						val bodyHash = composer.compoundKeyHash
						val bodyLocals = composer.currentCompositionLocalMap
						val bodyContent = composer.materialize(bodyModifier)
						if (!validApplier) {
							invalidApplier()
						}
						composer.startReusableNode()
						if (composer.inserting) {
							composer.createNode(nodeFactory)
						} else {
							composer.useNode()
						}
						Updater<ComposeUiNode>(composer).set(bodyPolicy, setMeasurePolicy)
						Updater<ComposeUiNode>(composer).set(bodyLocals, setLocals)
						if (composer.inserting || composer.rememberedValue() != bodyHash) {
							KeyHash.update(bodyHash, composer, bodyHash, setKeyHash)
						}
						Updater<ComposeUiNode>(composer).set(bodyContent, setModifier)
						Fb.a_2.e(Modifier.fillMaxWidth(1f), 6.dp, color, composer, 54, 0)
						Fb.a_2.e(Modifier.fillMaxWidth(1f).padding(top = 12.dp, end = 59.dp), 6.dp, color, composer, 54, 0)
						Fb.a_2.e(Modifier.fillMaxWidth(1f).padding(top = 12.dp, end = 39.dp), 6.dp, color, composer, 54, 0)
						Fb.a_2.e(Modifier.fillMaxWidth(1f).padding(top = 12.dp, end = 99.dp), 6.dp, color, composer, 54, 0)
						Fb.a_2.e(Modifier.fillMaxWidth(1f).padding(top = 12.dp, end = 19.dp), 6.dp, color, composer, 54, 0)
						Fb.a_2.e(Modifier.fillMaxWidth(1f).padding(top = 12.dp, end = 69.dp), 6.dp, color, composer, 54, 0)
						Fb.a_2.e(Modifier.fillMaxWidth(1f).padding(top = 12.dp, bottom = 18.dp), 6.dp, color, composer, 54, 0)
						Fb.a_2.e(null, 1.dp, color, composer, 48, 1)
						// Ends the body column before the action row starts, keeping the two rows
						// as siblings inside the outer column.
						composer.endNode()

						// Action row
						val actionModifier = Modifier.fillMaxWidth(1f).height(72.dp).padding(start = 12.dp, end = 24.dp)
						// The action row is 72dp tall, and its weighted first child pushes the two
						// icons and the end shape toward the right edge.
						val actionPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
						val actionHash = composer.compoundKeyHash
						val actionLocals = composer.currentCompositionLocalMap
						val actionContent = composer.materialize(actionModifier)
						if (!validApplier) {
							invalidApplier()
						}
						composer.startReusableNode()
						if (composer.inserting) {
							composer.createNode(nodeFactory)
						} else {
							composer.useNode()
						}
						Updater<ComposeUiNode>(composer).set(actionPolicy, setMeasurePolicy)
						Updater<ComposeUiNode>(composer).set(actionLocals, setLocals)
						if (composer.inserting || composer.rememberedValue() != actionHash) {
							KeyHash.update(actionHash, composer, actionHash, setKeyHash)
						}
						Updater<ComposeUiNode>(composer).set(actionContent, setModifier)
						B.g_2.c(composer, with(rowScope) { Modifier.weight(1f, true) })
						// Each icon is loaded from resources without a content description and
						// tinted with the same contentColor as the drawn shapes.
						val heartIcon = painterResource(R.drawable.ic_heart, composer, 0)
						val heartTint = ColorFilter.tint(color)
						Image(heartIcon, null, Modifier.padding(start = 24.dp), null, null, 0f, heartTint, composer, 440, 56)
						val chatIcon = painterResource(R.drawable.ic_chat, composer, 0)
						val chatTint = ColorFilter.tint(color)
						Image(chatIcon, null, Modifier.padding(start = 24.dp), null, null, 0f, chatTint, composer, 440, 56)
						// After the 6dp start padding, the end shape is drawn in a 16dp by 6dp
						// area.
						val endModifier = Modifier.width(22.dp).height(6.dp).padding(start = 6.dp)
						// Same remember-by-color rule as the other shapes, stored in its own group
						// and built with case 11.
						composer.startReplaceableGroup(247386966)
						val endChanged = composer.changed(color.value.toLong())
						var endShape = composer.rememberedValue()
						if (endChanged || endShape == Composer.Empty) {
							endShape = ColoredPlaceholder(color, 11)
							composer.updateRememberedValue(endShape)
						}
						composer.endReplaceableGroup()
						Canvas(endModifier, endShape as (DrawScope) -> Unit, composer, 6)
						composer.endNode()
						// The first endNode closes the action row; this second one closes the
						// outer column opened at the top of the branch.
						composer.endNode()
					}
					else -> composer.skipToGroupEnd()
				}
			}
			else -> {
				when {
					// Uses the same skip rule as case 0: masked flags of 16 with a skipping
					// composer jump to the group end.
					changed and 81 != 16 || !composer.skipping -> {
						val rowModifier = Modifier.fillMaxWidth(1f)
						val spacing = Arrangement.spacedBy(3.dp, Alignment.Start)
						// The LazyRow content lambda is remembered under the color and rebuilt
						// only when the color changes, so the row is not handed a new content
						// lambda on every recomposition.
						composer.startReplaceableGroup(-831150802)
						val color = this.contentColor
						val colorChanged = composer.changed(color.value.toLong())
						var rowContent = composer.rememberedValue()
						if (colorChanged || rowContent == Composer.Empty) {
							rowContent = ColoredPlaceholder(color, 12)
							composer.updateRememberedValue(rowContent)
						}
						composer.endReplaceableGroup()
						// Items in the row are spaced 3dp apart and start from the leading edge.
						LazyRow(rowModifier, null, null, false, spacing, null, null, false,
								rowContent as (LazyListScope) -> Unit, composer, 24582, 238)

						val linesModifier = Modifier.fillMaxWidth(1f).padding(horizontal = 12.dp).padding(top = 6.dp)
						val linesPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
						val linesHash = composer.compoundKeyHash
						val linesLocals = composer.currentCompositionLocalMap
						val linesContent = composer.materialize(linesModifier)
						val nodeFactory = ComposeUiNode.Constructor
						// Here the applier check is inlined, because this branch creates only one
						// node.
						if (composer.applier !is Applier<*>) {
							invalidApplier()
						}
						composer.startReusableNode()
						if (composer.inserting) {
							composer.createNode(nodeFactory)
						} else {
							composer.useNode()
						}
						Updater<ComposeUiNode>(composer).set(linesPolicy, ComposeUiNode.SetMeasurePolicy)
						Updater<ComposeUiNode>(composer).set(linesLocals, ComposeUiNode.SetResolvedCompositionLocals)
						val setKeyHash = ComposeUiNode.SetCompositeKeyHash
						if (composer.inserting || composer.rememberedValue() != linesHash) {
							KeyHash.update(linesHash, composer, linesHash, setKeyHash)
						}
						Updater<ComposeUiNode>(composer).set(linesContent, ComposeUiNode.SetModifier)
						// All five calls are emitted as children of the padded column, which is
						// closed right after them.
						Wc.y_2.p(0, composer)
						Wc.y_2.p(0, composer)
						Wc.y_2.p(0, composer)
						Wc.y_2.p(0, composer)
						Wc.y_2.p(0, composer)
						composer.endNode()
					}
					else -> composer.skipToGroupEnd()
				}
			}
		}
	}
}
