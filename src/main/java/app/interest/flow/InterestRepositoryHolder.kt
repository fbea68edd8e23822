package app.interest.flow

import app.interest.domain.GetSetInterestRepository

class InterestRepositoryHolder(
    getSetInterestRepository: GetSetInterestRepository,
) {
    /**
     * Exposes the repository that FetchSettingsFlow casts and uses.
     */
    val repository: GetSetInterestRepository = getSetInterestRepository
}
