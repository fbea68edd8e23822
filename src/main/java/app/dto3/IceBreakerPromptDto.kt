/*
 * Serializable prompt entry with two ids, two texts and an order value, all nullable.
 */
package app.dto3

import java.io.Serializable

data class IceBreakerPromptDto(
    val id: Int? = null,
    val iceBreakerPromptId: Int? = null,
    val titlePrompt: String? = null,
    val prompt: String? = null,
    val order: Int? = null,
) : Serializable
