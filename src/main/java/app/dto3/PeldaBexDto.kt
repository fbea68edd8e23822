/*
 * Serializable record holding two ids, a supportNeedId, a name and a status, all nullable.
 */
package app.dto3

import java.io.Serializable

data class PeldaBexDto(
    val id: Int? = null,
    val peldaBexId: Int? = null,
    val supportNeedId: Int? = null,
    val name: String? = null,
    val status: String? = null,
) : Serializable
