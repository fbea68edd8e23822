package app.account2

import app.remote.api.UserApi
import repository.StorageRepository

/**
 * Exposes the user API and local storage to onboarding steps.
 */
class OnboardingRepositoryImpl(
    val onboardingApi: UserApi,
    val storageRepository: StorageRepository
) : repository.OnboardingRepository
