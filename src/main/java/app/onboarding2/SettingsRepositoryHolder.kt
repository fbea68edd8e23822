package app.onboarding2

import repository.OnboardingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import result.Result
import result.okValueOrThrow

/**
 * Exposes one shared OnboardingRepository to OnboardingSettingsLoader.
 */
class SettingsRepositoryHolder(
    val onboardRepository: OnboardingRepository,
) {
    /** Verifies the sign-up email with its code; an Err fails the flow with its error (a server error keeps its message). */
    operator fun invoke(email: String, password: String, code: Int, isNewEmail: Boolean): Flow<Any?> =
        flow { OnboardingSettingsLoader(this@SettingsRepositoryHolder, email, password, code, isNewEmail)(this) }
            .map { it.okValueOrThrow() }
}
