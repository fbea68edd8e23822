/*
 * Routes each LoginIntent to its handler. Field edits, the visibility toggle and dialogs are
 * reduced through IntentStateReducer with kinds 0 to 3. Login and notification creation start new
 * coroutines on the view model, so this call does not wait for them.
 */
package app.login

import android.text.TextUtils
import android.util.Patterns
import app.filter.ActionFactory as FetchFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.handleIntentCoroutine(intent: LoginIntent, viewModel: OnboardingViewModel) {
    when (intent) {
        is EnterEmail -> viewModel.reduceState(IntentStateReducer(intent, 0))
        is EnterPassword -> viewModel.reduceState(IntentStateReducer(intent, 1))
        is TogglePasswordVisibility -> viewModel.reduceState(IntentStateReducer(intent, 2))
        is ClickLogin -> viewModel.launch { validateEmailAndSubmit(viewModel) }
        is ClickCreateAccount -> {
            // The state reduction is requested before the navigation effect is sent.
            viewModel.reduceState(FetchFilter(11))
            viewModel.sendEffect(OpenCreateAccountScreen(intent.email))
        }
        is ClickForgotPassword -> {
            val emailToCheck = intent.email
            if (!TextUtils.isEmpty(emailToCheck) && Patterns.EMAIL_ADDRESS.matcher(emailToCheck).matches()) {
                viewModel.reduceState(FetchFilter(10))
                viewModel.sendEffect(OpenForgotPasswordScreen(intent.email))
            } else {
                viewModel.reduceState(FetchFilter(9))
            }
        }
        is ShowDialog -> viewModel.reduceState(IntentStateReducer(intent, 3))
        is CreateNotification -> viewModel.launch { createNotificationFlow(viewModel) }
    }
}
