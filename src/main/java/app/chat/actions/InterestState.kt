/*
 * Immutable interest-selection state: loading and error flags, the profile, the selected
 * interests, the entered text and interests grouped by a string key.
 */
package app.chat.actions

import app.dto3.InterestDto
import app.dto3.WelnetixUserProfileDto

/**
 * Every field has a default, so InterestState() is a valid empty start.
 */
data class InterestState(
    val isLoading: Boolean = false,
    val welnetixUserProfileDto: WelnetixUserProfileDto? = null,
    val selectedInterests: List<InterestDto> = emptyList(),
    val isExpanded: Boolean = false,
    val isOverflowing: Boolean = false,
    val selectedRowCount: Int = 0,
    val enteredText: String = "",
    val sections: Map<String, List<InterestDto>> = emptyMap(),
    val errorMessage: String? = null,
    val interestFetchError: Boolean = false,
    val setInterestErrorMessage: String? = null



)
