// Stand-in for Material's pull-to-refresh (androidx.compose.material.pullrefresh): the indicator
// shows while refreshing; a pull (the host's pull()) calls the state's onRefresh.
package androidx.compose.material.pullrefresh

import androidx.compose.runtime.UiNode
import androidx.compose.runtime.emitNode
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class PullRefreshState(var refreshing: Boolean, var onRefresh: () -> Unit) {
    /** How far the list is pulled, as a share of the threshold: no pull is made here, so none. */
    val progress: Float get() = 0f
}

fun rememberPullRefreshState(refreshing: Boolean, onRefresh: () -> Unit, refreshThreshold: Any? = null, refreshingOffset: Any? = null) =
    remember { PullRefreshState(refreshing, onRefresh) }.apply { this.refreshing = refreshing; this.onRefresh = onRefresh }

fun Modifier.pullRefresh(state: PullRefreshState, enabled: Boolean = true): Modifier =
    then(object : Modifier.Element { override fun apply(node: UiNode) { if (enabled) node.onPull = { state.onRefresh() } } })

/**
 * Shows only while refreshing here; Compose's indicator also shows, growing, while the user pulls.
 */
fun PullRefreshIndicator(refreshing: Boolean, state: PullRefreshState, modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified, scale: Boolean = false,
) { if (refreshing) emitNode("progress", modifier) }
