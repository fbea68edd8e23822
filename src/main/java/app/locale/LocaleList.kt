/*
 * Read-only collection of PeldaBex built from a list, from varargs or from a comma-separated
 * string; every Collection call except size goes to the wrapped list, and size is captured at
 * construction.
 */
package app.locale

data class LocaleList(
    private val localeList: List<PeldaBex>
) : Collection<PeldaBex> by localeList {
    override val size: Int = localeList.size

    companion object {
        val EMPTY = LocaleList(emptyList())
    }

    constructor(vararg tags: PeldaBex) : this(
        localeList = tags.toList()
    )

    constructor(string: String) : this(
        localeList = parseTags(string)
    )
}

// Splits a comma-separated list and trims each entry.
private fun parseTags(tags: String): List<PeldaBex> {
    // Example: "en, fr" becomes PeldaBex values "en" and "fr".
    return tags.split(",").map {
        it.trim()
    }.map {
        PeldaBex(value = it)
    }
}
