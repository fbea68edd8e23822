package app.meta

import java.io.Serializable

/** Where a page of a list stands among all pages, as the app keeps it. */
data class PageInfo(
    val currentPage: Int? = null,
    val perPage: Int? = null,
    val totalPages: Int? = null,
    val totalRecords: Int? = null,
) : Serializable
