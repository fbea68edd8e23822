/*
 * Holds the UI state of the tag screen. Every field has a default, so HealthState() is the empty
 * starting state. All fields are val, so any update needs a new instance, for example through
 * copy. A row counts as selected when selectedHealthTags holds a tag with its id. When
 * healthFetchError is true, HealthActionCallback does not send SetHealth.
 */
package app.peldabex.ui

import app.dto3.PeldaBexDto
import app.dto3.WelnetixUserProfileDto

data class HealthState(
    val isLoading: Boolean = false,
    val isFetching: Boolean = false,
    val isCreatingPeldaBex: Boolean = false,
    val welnetixUserProfileDto: WelnetixUserProfileDto? = null,
    val selectedHealthTags: List<PeldaBexDto> = listOf(),
    val isExpanded: Boolean = false,
    val isOverflowing: Boolean = false,
    val selectedRowCount: Int = 0,
    val enteredText: String = "",
    val fetchedHealthTags: List<PeldaBexDto> = listOf(),
    val errorMessage: String? = null,
    val healthFetchError: Boolean = false,
    val isCreateHealthError: Boolean = false,
    val setHealthErrorMessage: String? = null,
    val isSearchEmpty: Boolean = false,
    val isSaveLoading: Boolean = false,
    val promptIndex: Int = 0,
)
