package app.peldabex.ui

/** The selected chips are shown in full or collapsed. */
internal data class SetExpandedIntent(val isExpanded: Boolean) : HealthIntent()

/** The selected chips overflow the collapsed rows. */
internal data class SetOverflowingIntent(val isOverflowing: Boolean) : HealthIntent()

/** Which prompt the screen shows. */
internal data class SetPromptIndexIntent(val index: Int) : HealthIntent()
