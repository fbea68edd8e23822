/*
 * Sends one of two intents for the owner's post: i of 0 reloads it, and any other value opens its
 * reaction sheet.
 */
package app.feed5

import app.chat.callbacks.ReferenceDispatcher

internal class DispatchAction(private val onIntent: ReferenceDispatcher, private val owner: PostActions, private val i: Int) : () -> Unit {
    override fun invoke() {
        when (i) {
            0 -> onIntent(ReloadPost(owner.postId))
            else -> onIntent(ShowReactionSheet(isReactionBottomSheetVisible = true, postId = owner.postId))
        }
    }

}
