/*
 * Searches interests for query. FetchSettingsFlow output is wrapped with AuthRetryPolicy(3, 2,
 * null), then SearchTransform, then SearchErrorHandler. The last stage's a receives a
 * SearchCollector built from the view model and query.
 */
package app.chat.actions

import app.interest.flow.FetchSettingsFlow
import app.retry.AuthRetryPolicy

suspend fun searchContinuation(
    viewModel: InterestViewModel,
    query: String,
) {
    val useCase = viewModel.getInterestUseCase
    val source = Jh.s0_2(FetchSettingsFlow(useCase, query, null))
    val backoff = Jh.C_2(source, AuthRetryPolicy(3, 2, null))
    val pipeline1 = Jh.A_2(SearchTransform(null), backoff)
    val pipeline2 = Jh.y_2(pipeline1, SearchErrorHandler(null))

    pipeline2.a(SearchCollector(viewModel, 0, query))
}
