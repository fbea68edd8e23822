package app.friend.dto

/**
 * Where a page of a paged list stands: its number, its size, and the totals of pages and records.
 */
data class PageInfo(
    val currentPage: Int? = null,
    val perPage: Int? = null,
    val totalPages: Int? = null,
    val totalRecords: Int? = null,
)
