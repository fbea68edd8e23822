/*
 * Takes the collector and the completion cause but reads neither, so handlePronounError runs alike
 * whether the cause is null or a Throwable.
 */
package app.pronoun

import app.pronoun.handlePronounError
import kotlinx.coroutines.flow.FlowCollector

/** The pronoun load's end, whether it failed or not: fetching is over. */
class LoadPronounsErrorEffect(
    completion: Any?,
    private val viewModel: PronounViewModel,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
        viewModel.handlePronounError()
    }
}
