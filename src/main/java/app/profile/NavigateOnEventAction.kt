/*
 * Turns a feed result into navigation by pushing a PostActions screen for the result's id onto the
 * navigator. Every selector value, including the else branch, runs the same steps, so t only tells
 * instances apart. Nothing happens when the result or its id is null. The push is also skipped
 * while a PostActions screen is the current screen, so a burst of events does not stack several
 * post screens.
 */
package app.profile

import app.feed.model.FeedResult
import app.feed5.PostActions
import navigation.Navigator

class NavigateOnEventAction(
    private val navigator: Navigator,
    private val t: Int
) : Function1<FeedResult?, Unit> {
    override fun invoke(arg: FeedResult?): Unit {
        // Selectors 1, 2, 0 and any other value such as 7 all reach identical code. Editing only
        // one branch would make callers built with different t values navigate differently.
        when (t) {
            1 -> {
                if (arg != null) {
                    var postId = arg.id
                    if (postId != null) {
                        // The screen is built before the current-screen check, so it is created
                        // even when the push is then skipped.
                        var screen = PostActions(postId)
                        // Only push when the post screen is not already on top
                        if (navigator.currentScreen() !is PostActions) {
                            navigator.push(screen)
                        }
                    }
                }
                return
            }

            2 -> {
                if (arg != null) {
                    var postId = arg.id
                    if (postId != null) {
                        var screen = PostActions(postId)
                        if (navigator.currentScreen() !is PostActions) {
                            navigator.push(screen)
                        }
                    }
                }
                return
            }

            0 -> {
                if (arg != null) {
                    var postId = arg.id
                    if (postId != null) {
                        var screen = PostActions(postId)
                        if (navigator.currentScreen() !is PostActions) {
                            navigator.push(screen)
                        }
                    }
                }
                return
            }

            else -> {
                if (arg != null) {
                    var postId = arg.id
                    if (postId != null) {
                        var screen = PostActions(postId)
                        if (navigator.currentScreen() !is PostActions) {
                            navigator.push(screen)
                        }
                    }
                }
                return
            }
        }
    }
}
