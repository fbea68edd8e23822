/*
 * Exposes app.account2's health and support use cases as extension functions that return flows.
 * Most wrap their use case in flow and call it with the flow's collector, so the use case's
 * results become the flow's items. Two forward to existing flow helpers instead. Each call casts
 * the receiver to AddHealthSupportRepository or takes a ShowHealthSupportRepository. Inside flow
 * the cast happens only at collection, so another SupportRepository fails with ClassCastException
 * then rather than when the function is called. Flows built with flow are cold, so no request goes
 * out until a collector starts.
 */
package app.health.support

import app.account2.AddHealthSupportRepository
import app.account2.ShowHealthSupportRepository
import app.account2.addHealthSupportSuspend
import app.account2.showHealthSupportDetailSuspend
import app.account2.showHealthSupportSuspend
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.SupportRepository
import result.Result

// The health and support API calls under the names the support loaders call them by on their
// repositories: each runs app.account2's use case for it in a flow of its results. The use cases
// take the repository's one implementation, AddHealthSupportRepository.

/** Creates the health tag [name] (POST create_health_tag). */
internal fun SupportRepository.GetUserProfileUseCase(name: String): Flow<Result<*>> =
    flow { app.account2.GetUserProfileUseCase(this@GetUserProfileUseCase as AddHealthSupportRepository, name)(this) }

/** Searches the health tags (GET health_tags?search=). */
internal fun SupportRepository.GetUserInterestsUseCase(search: String): Flow<Result<*>> =
    flow { app.account2.GetUserInterestsUseCase(this@GetUserInterestsUseCase as AddHealthSupportRepository, search)(this) }

/** Sets the user's health tags (POST set_health_tag). */
internal fun SupportRepository.GetInterestListUseCase(ids: List<Long>): Flow<Result<*>> =
    flow {
        // The ids are sent as decimal strings, so [3, 12] becomes ["3", "12"].
        app.account2.GetInterestListUseCase(this@GetInterestListUseCase as AddHealthSupportRepository, ids.map(Long::toString))(this)
    }

/** Searches the support needs (GET support_needs?search=). */
internal fun SupportRepository.AddHealthSupportSuspend(search: String): Flow<Result<*>> =
    addHealthSupportSuspend(this as AddHealthSupportRepository, search)

/** Sets the user's support needs (POST v2/set_support_need). */
internal fun SupportRepository.setSupport(ids: List<Int>): Flow<Result<*>> =
    flow { app.account2.UpdateInterestsUseCase(this@setSupport as AddHealthSupportRepository, ids.map(Int::toString))(this) }

/** Shows or hides the health tags on the profile (PUT set_show_health). */
internal fun ShowHealthSupportRepository.ShowHealthSupportSuspend(enabled: Boolean): Flow<Result<*>> =
    showHealthSupportSuspend(this, enabled)

/** Shows or hides the support needs on the profile (PUT set_show_support_needs). */
internal fun ShowHealthSupportRepository.ShowHealthSupportDetailSuspend(enabled: Boolean): Flow<Result<*>> =
    showHealthSupportDetailSuspend(this, enabled)
