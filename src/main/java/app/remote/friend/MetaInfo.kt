package app.remote.friend

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Where a page of a paged reply stands among all pages. */
@Serializable
data class MetaInfo(
    @SerialName("current_page")
    val currentPage: Int? = null,
    @SerialName("per_page")
    val perPage: Int? = null,
    @SerialName("total_pages")
    val totalPages: Int? = null,
    @SerialName("total_records")
    val totalRecords: Int? = null,
)
