package app.onboarding2

import repository.OnboardingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import result.Err
import result.Ok
import result.Result

/**
 * Exposes one shared OnboardingRepository to OnboardingSettingsLoader.
 */
class SettingsRepositoryHolder(
    val onboardRepository: OnboardingRepository,
) {
    /** Verifies the sign-up email with its code; an Err fails the flow with its error (a server error keeps its message). */
    operator fun invoke(email: String, password: String, code: Int, isNewEmail: Boolean): Flow<Any?> =
        flow { OnboardingSettingsLoader(this@SettingsRepositoryHolder, email, password, code, isNewEmail)(this) }
            .map { (it as? Ok<*> ?: throw ((it as? Err<*>)?.error as? Throwable ?: IllegalStateException(it.toString()))).value }
}
