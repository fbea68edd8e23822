/*
 * Groups every argument of a member query plus the member list. As a data class, equal fields,
 * including list contents in order, give equal instances and hashCodes.
 */
package app.chat.querykeys

import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.querysort.QuerySorter

data class QueryMembersHash(
    val channelType: String,
    val channelId: String,
    val offset: Int,
    val limit: Int,
    val filter: FilterObject,
    val sort: QuerySorter<Member>,
    val members: List<Member>
)
