/*
 * Holds a response's code, message, success flag and interest list, empty by default.
 */
package app.dto2

import app.dto3.InterestDto

data class InterestListDto(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    val interestList : List<InterestDto> = emptyList()
)
