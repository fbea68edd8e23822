/*
 * Hands the receiver and a DragAction bound to scrollState with 6 to Xb.c_2.r.
 */
package app.chat.messages

import B0.X_2
import W.k1_2
import gesture.DragAction

suspend fun X_2.reactionUsersCoroutine(
    scrollState: k1_2,
) {
    Xb.c_2.r(this, y.D_2(y.f_2.x, DragAction(scrollState, 6), y.B_2.x, y.B_2.y, null))
}
