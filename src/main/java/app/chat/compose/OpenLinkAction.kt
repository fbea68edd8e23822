/*
 * Click handler that stores the link's url in selectedUrlState and then sets
 * showLinkConfirmationDialogState to true; both caseIndex values perform the same two writes.
 */
package app.chat.compose

import app.content.LinkMetadata
import androidx.compose.runtime.MutableState

class OpenLinkAction(val urlMetadata: LinkMetadata,
					 val selectedUrlState: MutableState<String>,
					 val showLinkConfirmationDialogState: MutableState<Boolean>,
					 val caseIndex: Int) : Function0<Unit> {
	override fun invoke() {
		when(caseIndex) {
			0 -> {
				this.selectedUrlState.value = urlMetadata.url
				this.showLinkConfirmationDialogState.value = true
			}
			else -> {
				this.selectedUrlState.value = urlMetadata.url
				this.showLinkConfirmationDialogState.value = true
			}
		}
	}
}
