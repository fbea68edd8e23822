// Stand-in for the Stream chat SDK's API request bodies (not served): the user query is the client's
// QueryUsersRequest; a channel query names a filter and one page.
package io.getstream.chat.android.client.api2.model.requests

import io.getstream.chat.android.models.FilterObject

typealias QueryUsersRequest = io.getstream.chat.android.client.api.models.QueryUsersRequest

data class QueryChannelsRequest(
    val filter: FilterObject,
    val offset: Int,
    val limit: Int,
)
