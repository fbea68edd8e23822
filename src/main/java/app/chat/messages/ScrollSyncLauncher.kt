/*
 * Runs scrollSyncLoop inside Q0 on the receiver, forwarding all five arguments unchanged.
 */
package app.chat.messages

import B0.X_2
import W.k1_2
import We.p_2
import Cd.e_2
import Cd.q_2

suspend fun X_2.scrollSyncLauncher(
    threshold: Int,
    source: p_2,
    listener: e_2,
    secondListener: q_2,
    scrollState: k1_2,
) {
    Q0 {
        scrollSyncLoop(threshold, source, listener, secondListener, scrollState)
    }
}
