/*
 * State replaced through copy on each result; the defaults mean not loading, no error and an empty
 * list.
 */
package app.auth.flow

import app.dto.IceBreakersDto
import kotlin.collections.emptyList

data class IceBreakersSate(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String? = null,
    val listOfIceBreakersDto: List<IceBreakersDto> = emptyList()
)
