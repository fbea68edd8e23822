package app.onboarding2

import repository.OnboardingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Result

/**
 * Exposes one shared OnboardingRepository to OnboardingThemeLoader.
 */
class ThemeRepositoryHolder(
    val onboardRepository: OnboardingRepository,
) {
    /** Creates the profile; one Ok(Unit) or Err. The avatar is not sent with it. */
    operator fun invoke(name: String, pronoun: String, dob: String, avatar: Any?): Flow<Result<*>> =
        flow { OnboardingThemeLoader(this@ThemeRepositoryHolder, name, pronoun, dob)(this) }
}
