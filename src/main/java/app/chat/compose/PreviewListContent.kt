/*
 * Fills a lazy list with a leading slot item, one item per entry in visibleLinkPreviews, and a
 * trailing slot item. caseIndex chooses between the primary and secondary sets of slots,
 * content-type lookups and item builders. Each item builder receives the compact flag and the two
 * shared states that a link click writes to.
 */
package app.chat.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.content.LinkMetadata

class PreviewListContent(visibleLinkPreviews: ArrayList<LinkMetadata>,
						 val compact: Boolean,
						 val selectedUrlState: MutableState<String>,
						 val showLinkConfirmationDialogState: MutableState<Boolean>,
						 val caseIndex: Int) : (LazyListScope) -> Unit {
	/**
	 * Exposed as a read-only List, so this class itself never changes the collection.
	 */
	val visibleLinkPreviews: List<LinkMetadata> = visibleLinkPreviews

	override fun invoke(scope: LazyListScope) {
		when(caseIndex) {
			0 -> {
				// The leading slot goes in before the links, so three previews produce five list
				// entries in total.
				scope.item(content = PreviewRowSlots.linkRowStart)
				val size = visibleLinkPreviews.size
				val contentType = LinkItemContentTypeByIndex(LinkItemContentType.instance, visibleLinkPreviews)
				val itemContent = TopItemsBoilerplate(visibleLinkPreviews, compact, selectedUrlState, showLinkConfirmationDialogState)
				// Keys are null, so items are identified by position. The content type is computed
				// per index from the list, and the item builder is wrapped in a tracked composable
				// lambda.
				scope.items(size, null, contentType, composableLambdaInstance(-632812321, true, itemContent))
				scope.item(content = PreviewRowSlots.linkRowEnd)
			}
			else -> {
				scope.item(content = PreviewRowSlotsSecondary.linkRowStart)
				val size = visibleLinkPreviews.size
				val contentType = SecondaryLinkItemContentTypeByIndex(SecondaryLinkItemContentType.instance, visibleLinkPreviews)
				val itemContent = OthersIfLastNot(visibleLinkPreviews, compact, selectedUrlState, showLinkConfirmationDialogState)
				scope.items(size, null, contentType, composableLambdaInstance(-632812321, true, itemContent))
				scope.item(content = PreviewRowSlotsSecondary.linkRowEnd)
			}
		}
	}
}
