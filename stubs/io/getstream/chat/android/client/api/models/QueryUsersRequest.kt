// Stand-in for the Stream chat SDK's user query (not served): which users to find, and which page.
package io.getstream.chat.android.client.api.models

import io.getstream.chat.android.models.FilterObject

data class QueryUsersRequest(
    val filter: FilterObject,
    val offset: Int,
    val limit: Int,
    val presence: Boolean = false,
)
