/*
 * Wraps one repository so FetchSettingsFlow can read it each time invoke builds the use case.
 */
package app.interest.flow

import app.account2.AddInterestRepository as GetSetInterestRepository

class InterestRepositoryHolder(
    getSetInterestRepository: GetSetInterestRepository,
) {
    val repository: GetSetInterestRepository = getSetInterestRepository
}
