/*
 * Checks the email and password held in state and, if both pass, runs the login use case. It
 * reduces with FetchFilter(5) first and then reads the current state value. A bad email reduces
 * with FetchFilter(6) and a short password with FetchFilter(7).
 */
package app.login

import android.text.TextUtils
import android.util.Patterns
import app.filter.ActionFactory as FetchFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun CoroutineScope.validateEmailAndSubmit(viewModel: OnboardingViewModel) {
    viewModel.reduceState(FetchFilter(5))
    val email = viewModel.state.value.email

    if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
        // For example, a 9-character password stops here and never reaches the use case, while
        // exactly 10 characters passes.
        if (viewModel.state.value.password.length < 10) {
            viewModel.reduceState(FetchFilter(7))
        } else {
            // Flag slot 4 is set to true before the request and to false after it; results go to
            // ResultCollector with kind 1.
            viewModel.userLoginUseCase.login(
                email = viewModel.state.value.email,
                password = viewModel.state.value.password,
            ).onStart {
                sendFlaggedEffectOnCollect(viewModel)
            }.onCompletion { error ->
                sendFlaggedEffectOnError(viewModel, error)
            }.collect(ResultCollector(viewModel, 1))
        }
    } else {
        viewModel.reduceState(FetchFilter(6))
    }
}
