/*
 * Turns a user's spoon status text into one of three levels, then the level into the drawables a
 * suggestion card paints. statusFromString runs first, and its result is what placeholderIconFor
 * and badgeIconFor take.
 */
package app.feed6

import com.welnetix.R

/**
 * A user's spoon status as the suggestion cards draw it: the status text the user chose gives a
 * level (no spoons, running low, full), the level the card's badge and the placeholder behind the
 * picture.
 */
object FeedHelpers {
    const val NO_SPOONS = 0
    const val RUNNING_LOW = 1
    const val FULL = 2

    /** The level of a status text; an unknown or missing status counts as no spoons. */
    fun statusFromString(status: String): Int = when {
        // Running low needs the whole text to match, ignoring case; "Running Low soon" falls
        // through to the later checks.
        status.equals("Running Low", ignoreCase = true) -> RUNNING_LOW
        // Any text that starts with Full, such as "full today", gives FULL.
        status.startsWith("Full", ignoreCase = true) -> FULL
        else -> NO_SPOONS
    }

    /** What is painted behind a user's picture while it loads (the same for every level). */
    fun placeholderIconFor(level: Int): Int = R.drawable.ic_spoon_status_background

    /** The badge at the picture's corner for the level. */
    fun badgeIconFor(level: Int): Int = when (level) {
        FULL -> R.drawable.ic_spoon_full
        RUNNING_LOW -> R.drawable.ic_spoon_low
        else -> R.drawable.ic_no_spoon
    }
}
