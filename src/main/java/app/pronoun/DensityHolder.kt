/*
 * Invoked with a flow collector that it never uses: it only calls the view model's refreshPronouns
 * and emits nothing.
 */
package app.pronoun

import kotlinx.coroutines.flow.FlowCollector

/** The pronoun load's start: marks the pronouns as being fetched. */
class DensityHolder(
    completion: Any?,
    private val viewModel: PronounViewModel,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        viewModel.refreshPronouns()
    }
}
