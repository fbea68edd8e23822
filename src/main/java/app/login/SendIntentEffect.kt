package app.login

/**
 * Runs the view model's suspending step with a callback bound to the same view model.
 */
suspend fun sendIntentEffect(viewModel: OnboardingViewModel) {
    // The callback is bound to the same view model that runs the step.
    viewModel.requestLocationPermissionAndProceed(ViewModelLambda(viewModel, 1))
}
