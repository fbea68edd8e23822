package app.interest.flow

import app.interest.domain.GetSetInterestRepository

class InterestListRepositoryHolder(
    getSetInterestRepository: GetSetInterestRepository,
) {
    /**
     * Exposes the repository that SettingsListFlow casts and uses.
     */
    val repository: GetSetInterestRepository = getSetInterestRepository
}
