/*
 * Serializable holder of optional string fields, all defaulting to null, carried in the generic
 * property of JsonItemDto.
 */
package app.dto5

import java.io.Serializable

data class GenericDto(
        val createdAt: String? = null,

        val updatedAt: String? = null,

        val id: String? = null,

        val userId: String? = null,

        val kind: String? = null,

        val activityId: String? = null,

        val parent: String? = null,

        ) : Serializable
