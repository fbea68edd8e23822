// Stand-in for the Stream chat SDK's message search (not served): in which channels, which messages,
// and which page.
package io.getstream.chat.android.client.api.models

import io.getstream.chat.android.models.FilterObject

data class SearchMessagesRequest(
    val offset: Int,
    val limit: Int,
    val channelFilter: FilterObject,
    val messageFilter: FilterObject,
)
