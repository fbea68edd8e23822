/*
 * Calls markOnboardingComplete with the four stored arguments in constructor order and forwards
 * each result through SuccessResultRouter; SettingsRepositoryHolder supplies its email, password,
 * code and new-email flag as these four arguments.
 */
package app.onboarding2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import result.Result

class OnboardingSettingsLoader(
    private val repository: SettingsRepositoryHolder,
    private val settingKey: String,
    private val settingValue: String,
    private val count: Int,
    private val enabled: Boolean,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Result<*>>,
    ) {
        val emitter = SuccessResultRouter(collector)
        repository.onboardRepository
            .markOnboardingComplete(settingKey, settingValue, count, enabled)
            .onEach { value -> emitter(value) }
            .collect()
    }
}
