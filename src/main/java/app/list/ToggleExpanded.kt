package app.list

/**
 * Intent that opens or closes the selected-tags area.
 */
data class ToggleExpanded(val value: Boolean) : SupportIntent()
