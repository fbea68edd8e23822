package app.feed5

/**
 * Report screen event with no fields; as a data object it has a single instance and a readable
 * toString.
 */
data object ShowInappropriateContentError : ReportScreenEvent()
