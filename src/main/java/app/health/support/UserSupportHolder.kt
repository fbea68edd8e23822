/*
 * Wraps peldaBexName in a cold flow, so each collection runs a new SupportContentLoader and calls
 * the repository again.
 */
package app.health.support

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.Flow
import repository.SupportRepository

class UserSupportHolder(
    val getSetSupportRepository: SupportRepository,
) {
    /** Creates a health tag named [peldaBexName]. */
    operator fun invoke(peldaBexName: String): Flow<Any?> = flow { SupportContentLoader(this@UserSupportHolder, peldaBexName)(this) }
}
