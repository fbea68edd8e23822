/*
 * Holds mutable channel query settings. limit and pageSize both start at 30, offset starts at 0,
 * filter starts null, and sorter starts as a new QuerySortByField.
 */
package app.query

import io.getstream.chat.android.models.FilterObject as ChannelFilter
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.getstream.chat.android.models.querysort.QuerySorter

class ChannelListQuery(
    var limit: Int = 30,
) {
    var filter: ChannelFilter? = null
    var offset: Int = 0
    var cursor: String = ""
    var sorter: QuerySorter<Channel> = QuerySortByField()
    var pageSize: Int = 30
}
