package app.locale

/**
 * One locale of a LocaleList, by its language tag.
 */
data class PeldaBex(val value: String)
