package app.list

import app.dto3.PeldaBexDto

/**
 * Base of every intent handled by SupportViewModel.
 */
sealed class SupportIntent {
    /** The intents under the names the health-tag screen sends them by (its UniversalIntent). */
    companion object {
        /** Search for the typed query. */
        fun IntentSearch(query: String): SupportIntent = EnterSearch(query)

        /** The query as typed; the search follows it. */
        fun TypeQuery(query: String): SupportIntent = EnterSearch(query)

        /** Save the selected tags. */
        fun Save(selected: List<PeldaBexDto>): SupportIntent = SetSupport(selected.mapNotNull { it.id })

        /** A tag selected or deselected. */
        fun TogglePeldaBex(peldaBexDto: PeldaBexDto, selected: Boolean): SupportIntent =
            if (selected) AddSelectSupport(peldaBexDto) else RemoveSelectInterest(peldaBexDto)
    }
}
