package repository

import kotlinx.coroutines.flow.Flow
import result.Result

/**
 * The onboarding calls of the user API, each a flow of one Ok or Err.
 */
interface OnboardingRepository {
    fun getInterest(key: String): Flow<Result<*>>
}
