/*
 * Serializable item whose fields are all nullable, listed in ResponseDto.json and wrapping an
 * optional GenericDto.
 */
package app.dto5

import java.io.Serializable

data class JsonItemDto(

        val appId: Long? = null,

        val publishedAt: String? = null,

        val feed: String? = null,

        val type: String? = null,

        val generic: GenericDto? = null,

        ) : Serializable
