/*
 * Its single element is required: SetZenlaTixRequestSerializer reads and writes it and fails when
 * user is absent.
 */
package onboard

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Wraps SetZenlaTix under "user".
 */
@Serializable(with = SetZenlaTixRequestSerializer::class)
data class SetZenlaTixRequest(
    val user: SetZenlaTix
) {
    companion object {
    }
}
