/*
 * Serializable interest record whose six fields all default to null when absent.
 */
package app.dto3

import java.io.Serializable

data class InterestDto(
    val id: Int? = null,
    val interestId: Int? = null,
    val category: String? = null,
    val description: String? = null,
    val icon: String? = null,
    val status: String? = null,
) : Serializable
