/*
 * Holds the last reported first-visible index, which is zero until the screen reports one.
 */
package app.feed6

/**
 * The feed list's first visible item, as the feed screen reports it; StateUpdater saves it into
 * the state when the feed reloads.
 */
class ScrollPositionProvider {
    var position: Int = 0

    fun currentPosition(): Int = position
}
