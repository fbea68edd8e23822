package app.health.support

import result.Result
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.Flow
import repository.SupportRepository

/**
 * Wraps the SupportRepository that SupportLoader reads to send the selected tags.
 */
class SupportRepositoryHolder(val getSetSupportRepository: SupportRepository) {
    /** Sets the user's support needs to the needs with these ids. */
    operator fun invoke(supportIds: List<Int>): Flow<Result<*>> = flow { SupportLoader(this@SupportRepositoryHolder, supportIds).load(this) }
}
