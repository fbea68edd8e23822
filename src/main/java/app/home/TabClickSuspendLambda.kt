/*
 * Suspend function object that stores true under "tabClick" through the tracker. HomeScreen
 * launches it on each tab click.
 */
package app.home

import app.analytics.ScreenResultProvider
import kotlinx.coroutines.CoroutineScope

class TabClickSuspendLambda(
    private val tracker: ScreenResultProvider,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val trackOnly = true
        tracker.saveBoolean("tabClick", trackOnly)
    }
}
