package app.list

/**
 * Intent carrying how many rows the selected tags take.
 */
data class SetSelectedRowCount(val value: Int) : SupportIntent()
