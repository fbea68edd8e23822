/*
 * Places a popup beside or centred over its anchor, above it and clamped into the window, then
 * shifts it by a fixed offset. calculatePosition picks x from isLeft, with null meaning centred
 * and true meaning the left side. It puts the popup's bottom edge at the anchor's top and clamps
 * both coordinates. Before returning, it reports to onPopupPositionFound which half of the window
 * the anchor sits in. equals and hashCode both use all four constructor values.
 */
package app.chat.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

class CustomPopupPositionProvider(
	val contentOffset: DpOffset,
	val density: Density,
	val isLeft: Boolean? = null,
	val onPopupPositionFound: (Any, Boolean) -> Unit

) : PopupPositionProvider
{
	// contentOffset is converted to pixels with density and added after clamping, so it can move
	// the popup past a window edge.
	override fun calculatePosition(
		anchorBounds: IntRect,
		windowSize: IntSize,
		layoutDirection: LayoutDirection,
		popupContentSize: IntSize
	): IntOffset
	{
		// Beside the anchor when a side is given, else centred on it; always kept inside the window.
		val x: Int = (isLeft?.let { hand -> (if (hand) (anchorBounds.left - popupContentSize.width) else anchorBounds.right) }
			?: ((anchorBounds.width - popupContentSize.width) / 2 + anchorBounds.left))
			.coerceIn(0, windowSize.width - popupContentSize.width)
		// For example, anchor top 50 and popup height 80 give -30, which clamps to 0, so the popup
		// overlaps the anchor.
		val y = (anchorBounds.top - popupContentSize.height)
			.coerceIn(0, windowSize.height - popupContentSize.height)
		// True when the anchor's top is below the middle; with window height 1000, a top of 600
		// gives true.
		val isLower = anchorBounds.top > windowSize.height / 2
		// The reported alignment is CenterHorizontally whatever isLeft holds.
		onPopupPositionFound(Alignment.CenterHorizontally, isLower)
		return IntOffset(x, y) + IntOffset(
			with(density) { contentOffset.x.roundToPx() },
			with(density) { contentOffset.y.roundToPx() }
		)
	}

	override fun hashCode(): Int
	{
		var result = contentOffset.hashCode()
		result = 31 * result + density.hashCode()
		result = 31 * result + isLeft.hashCode()
		result = 31 * result + onPopupPositionFound.hashCode()
		return result
	}

	override fun equals(other: Any?): Boolean
	{
		if (this === other)
			return true
		if (other !is CustomPopupPositionProvider)
			return false

		if (contentOffset != other.contentOffset)
			return false
		if (density != other.density)
			return false
		if (isLeft != other.isLeft)
			return false
		if (onPopupPositionFound != other.onPopupPositionFound)
			return false

		return true
	}

	override fun toString(): String
	{
		return "CustomPopupPositionProvider(contentOffset=$contentOffset, density=$density, isLeft=$isLeft, onPopupPositionFound=$onPopupPositionFound)"
	}
}
