package app.sources

/** A content source under its identifier. */
data class Source(val id: String)
