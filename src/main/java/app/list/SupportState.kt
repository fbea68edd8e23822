/*
 * Holds the support list's state as an immutable value with a default for each field, so each
 * update makes a changed copy.
 */
package app.list

import app.dto3.PeldaBexDto
import app.dto3.WelnetixUserProfileDto

/**
 * SupportSearchMapper sets fetchedSupports and errorMessage only while enteredText still equals
 * its search value.
 */
data class SupportState(
    val isLoading: Boolean = false,
    val isFetching: Boolean = false,
    val welnetixUserProfileDto: WelnetixUserProfileDto? = null,
    val selectedSupport: List<PeldaBexDto> = emptyList(),
    val isExpanded: Boolean = false,
    val isOverflowing: Boolean = false,
    val selectedRowCount: Int = 0,
    val enteredText: String = "",
    val fetchedSupports: List<PeldaBexDto> = emptyList(),
    val errorMessage: String? = null,
    val supportFetchError: Boolean = false,
    val setSupportErrorMessage: String? = null,
    val isSupportErrorVisible: Boolean = false,
)
