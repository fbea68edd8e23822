package app.search

import app.recent.RecentItem

/**
 * Intent that deletes a single entry from recent searches.
 */
data class RemoveRecentItem(val recentItem: RecentItem) : SearchIntent()
