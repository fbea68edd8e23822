/*
 * Stores the arguments of a UrlPreview call, including its flag words and default mask, so that
 * invoke can replay that call with a supplied Composer.
 */
package app.chat.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.preview.UrlPreview

class UrlPreviewContent(
	val modifier: Modifier,
	val title: String?,
	val width: Dp,
	val height: Dp,
	val cornerRadius: Dp,
	val isVisible: Boolean,
	val isEnabled: Boolean,
	val description: String?,
	val onClick: () -> Unit,
	val url: Any,
	val onLinkClick: (String) -> Unit,
	val onLongClick: () -> Unit,
	val changed: Int,
	val changed1: Int,
	val default: Int
) : Function2<Composer, Int, Unit> {
	override fun invoke(
		composer: Composer,
		force: Int
	) {
		// The first flag word gets its lowest bit set, so 0 becomes 1. Both words then pass
		// through updateChangedFlags, and the stored values go in positionally in their original
		// order.
		UrlPreview(
			modifier,
			title,
			width,
			height,
			cornerRadius,
			isVisible,
			isEnabled,
			description,
			onClick,
			url,
			onLinkClick,
			onLongClick,
			composer,
			updateChangedFlags(changed or 1),
			updateChangedFlags(changed1),
			default
		)
	}
}
