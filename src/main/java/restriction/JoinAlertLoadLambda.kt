/*
 * Sends the join alert request for the current join check. JoinCheckLambda sets showLoading to
 * true and JoinErrorLambda sets it back to false.
 */
package restriction

import Jh.A_2
import Jh.C_2
import Jh.y_2
import app.chat.compose.CheckState
import kotlinx.coroutines.flow.flow
import app.account2.RetryOptions as AuthRetryPolicy
import app.auth.flow.SuspendRouter
import app.onboarding2.LanguageLoader

// Sends the join alert request for the current join check state and collects its results.
class JoinAlertLoadLambda(
    private val viewModel: JoinAlertViewModel,
) {
    suspend operator fun invoke() {
        // Read once here, so toggling the check after the request starts does not change what is
        // sent.
        val isJoinChecked = viewModel.state.value.joinWelnetixStatus == CheckState.CHECKED
        val requestFlow = C_2(
            flow(LanguageLoader(viewModel.joinAlertUseCase, isJoinChecked)),
            AuthRetryPolicy(3, 16, null),
        )
        y_2(A_2(JoinCheckLambda(viewModel), requestFlow), JoinErrorLambda(viewModel))
            .collect(SuspendRouter(viewModel, 18))
    }
}
