/*
 * Fills a lazy list with a leading image slot item, followed by one item per url currently held in
 * extractedUrlsState. Unlike the link list, no trailing slot item is added in either case.
 * caseIndex picks the slot set and the composable key, and it is also passed on to the item
 * builder as 0 or 1.
 */
package app.chat.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance

class PreviewRowContent(val extractedUrlsState: MutableState<List<String>>,
						val showImages: Boolean,
						val imageHeightState: MutableState<Int>,
						val imageWidthState: MutableState<Int>,
						val caseIndex: Int) : (LazyListScope) -> Unit {
	override fun invoke(scope: LazyListScope) {
		when(caseIndex) {
			0 -> {
				scope.item(content = PreviewRowSlots.imageRowStart)
				// The count is read when the lambda runs, so for example three extracted urls give
				// three image items after the leading slot.
				val size = extractedUrlsState.value.size
				val itemContent = SdkIBevents(showImages, imageHeightState, imageWidthState, 0)
				scope.items(size, null, itemContent = composableLambdaInstance(676170027, true, itemContent))
			}
			else -> {
				scope.item(content = PreviewRowSlotsSecondary.imageRowStart)
				val size = extractedUrlsState.value.size
				val itemContent = SdkIBevents(showImages, imageHeightState, imageWidthState, 1)
				scope.items(size, null, itemContent = composableLambdaInstance(-163912677, true, itemContent))
			}
		}
	}
}
