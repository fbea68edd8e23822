/*
 * Serializable payload with a list of JsonItemDto plus optional controller and action strings.
 */
package app.dto5

import java.io.Serializable

data class ResponseDto(

        val json: List<JsonItemDto> = emptyList(),

        val controller: String? = null,

        val action: String? = null

) : Serializable
