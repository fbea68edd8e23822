package app.account2

import app.remote.api.UserApi
import app.storage.StorageRepository

/**
 * Exposes the user API and local storage to onboarding steps.
 */
class OnboardingRepositoryImpl(
    val onboardingApi: UserApi,
    val storageRepository: StorageRepository
) : repository.OnboardingRepository
