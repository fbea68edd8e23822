/*
 * Wraps one repository so SettingsListFlow can take it as its own constructor type.
 */
package app.interest.flow

import app.account2.AddInterestRepository as GetSetInterestRepository

class InterestListRepositoryHolder(
    getSetInterestRepository: GetSetInterestRepository,
) {
    val repository: GetSetInterestRepository = getSetInterestRepository
}
