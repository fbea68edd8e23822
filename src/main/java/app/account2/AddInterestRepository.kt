/*
 * Wraps an InterestService as an AddInterestContract so use cases can reach it.
 */
package app.account2

import app.remote.api.InterestService
import app.repository.AddInterestContract

class AddInterestRepository(val getAddInterestApi: InterestService): AddInterestContract
