/*
 * Wraps a list response; peldaBexList defaults to empty and may hold null entries.
 */
package health.dto

import app.dto3.PeldaBexDto

data class HealthListDto(
    val code:Int?=null,
    val message: String?=null,
    val success: Boolean?=null,
    val peldaBexList: List<PeldaBexDto?> = emptyList(),

    )
