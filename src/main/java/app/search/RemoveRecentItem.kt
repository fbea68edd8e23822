/*
 * Search intent carrying the recent item to remove from recent entries.
 */
package app.search

import app.models.RecentItem

data class RemoveRecentItem(val recentItem: RecentItem) : SearchIntent()
