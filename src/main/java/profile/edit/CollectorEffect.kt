/*
 * A suspend function object that ignores the collector it receives and only calls update on the
 * view model with FlagCopier(true, 27).
 */
package profile.edit

import app.auth.flow.FlagCopier
import kotlinx.coroutines.flow.FlowCollector

internal class CollectorEffect(private val viewModel: ProfileEditViewModel) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        viewModel.update(FlagCopier(true, 27))
    }
}
