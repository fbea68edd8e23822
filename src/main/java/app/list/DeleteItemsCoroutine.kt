/*
 * Sends a key-function item's value to the result provider as a precision option, then pops the
 * navigator.
 */
package app.list

import navigation.Navigator
import app.analytics.ScreenResultProvider
import options.PrecisionOption

class DeleteItemsCoroutine(
    private val repository: ScreenResultProvider,
    private val navigator: Navigator
) {
    suspend operator fun invoke(item: CommentItemContent) {
        // Any other item type throws, as an exhaustive when with no matching branch would.
        if (item !is CommentItemKeyFn) {
            throw NoWhenBranchMatchedException()
        }
        repository.submit(PrecisionOption(item.value))
        navigator.pop()
    }
}
