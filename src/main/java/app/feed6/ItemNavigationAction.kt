/*
 * Holds one suggestion row and the navigator, so a tap on the picture can push that user's profile
 * later.
 */
package app.feed6

import app.feed.model.SuggestionResult
import app.profile.CreatePostScreen
import cafe.adriel.voyager.navigator.Navigator

/**
 * A tap on a suggested user's picture: opens their profile (kind 6 of the feed's item taps), unless
 * a profile is already on top; a row without a user opens nothing.
 */
class ItemNavigationAction(
    private val item: SuggestionResult?,
    private val kind: Int,
    private val navigator: Navigator
) : () -> Unit {
    override fun invoke() {
        val userId = item?.id ?: return
        // Checking the top screen keeps a double tap from stacking two profiles. The numeric id is
        // passed on as text.
        if (navigator.lastItem !is CreatePostScreen) navigator.push(CreatePostScreen(userId.toString()))
    }
}
