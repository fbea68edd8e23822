/*
 * Sets state with sa.n_2(5), then builds a request from the repository and the given title,
 * labels, values and tags. It wraps the request with G8.c_2(3, 11, null), attaches the start and
 * error handlers, and collects the results into StateCollector.
 */
package app.feed6

import kotlinx.coroutines.CoroutineScope

class LoadItemsContinuation(
    private val viewModel: FeedViewModel,
    private val title: String,
    private val labels: List<Any?>,
    private val values: List<Any?>,
    private val tags: List<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateState(sa.n_2(5))
        val repository = viewModel.repository
        val request = Jh.s0_2(I8.q_2(repository, title, labels, values, tags, null))
        val items: Jh.j_2 = Jh.C_2(request, G8.c_2(3, 11, null))
        val started = Jh.A_2(CollectErrorsContinuation(viewModel), items)
        Jh.y_2(started, OnErrorContinuation(viewModel)).a(StateCollector(viewModel, 1))
    }
}
