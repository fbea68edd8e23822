/*
 * Loops without end over events read by a(B0.n_2.Main). Whether any entry passes B0.Q.b picks the
 * branch. After each event, scrollState.j() is not below 0f.
 */
package app.chat.messages

import B0.V_2
import W.k1_2
import We.o_2
import We.p_2
import Cd.e_2
import Cd.q_2
import Ue.u_2

suspend fun V_2.scrollSyncLoop(
    threshold: Int,
    source: p_2,
    firstListener: e_2,
    secondListener: q_2,
    scrollState: k1_2,
) {
    while (true) {
        val event = a(B0.n_2.Main)
        val isReadByAll = event.a.any { B0.Q.b(it) }

        if (isReadByAll) {
            // Past the threshold both listeners get the item's message; the offset is reset either way.
            val isScrolledToEnd = scrollState.j() > threshold
            // source is smart-cast to o_2 so that source.a can be read. With any other p_2,
            // nothing is sent.
            if (isScrolledToEnd && source is o_2) {
                firstListener.g(u_2(source.a))
                secondListener.g(u_2(source.a))
            }
            scrollState.k(0f)
        } else {
            // For example, an offset of -3f becomes 0f, while 5f is left unchanged.
            if (scrollState.j() < 0f) {
                scrollState.k(0f)
            }
        }
    }
}
