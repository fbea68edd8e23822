/*
 * Suspending handler that takes a ChannelRepository event and reads the results from its
 * HomeLocation case. It then hands those results to the ScreenResultProvider and pops the
 * Navigator.
 */
package app.icebreaker

import app.analytics.ScreenResultProvider
import app.navigation.Navigator

class ListCollectLambda(
    val handler: ScreenResultProvider,
    val finisher: Navigator,
) : suspend (ChannelRepository) -> Unit {

    override suspend fun invoke(event: ChannelRepository) {
        // The when is used as an expression, so it must be exhaustive, which means the single
        // HomeLocation branch covers every event this type can take.
        val result = when (event) {
            is HomeLocation -> event.results
        }
        handler.provideResults(result)
        finisher.pop()
    }
}
