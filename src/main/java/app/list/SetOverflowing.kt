package app.list

/**
 * Intent saying whether the selected tags overflow their area.
 */
data class SetOverflowing(val value: Boolean) : SupportIntent()
