/*
 * Lays out one chat message as a column. When Kc.a_2.g accepts the message, a reply row comes
 * first, and the message's own text follows below it with 12dp padding. The two composables build
 * the same parts. The mirrored one puts the reply author's image after the rounded bubble instead
 * of before it. It also swaps the two colours read from b0_2.a.current and leaves a different
 * bubble corner square. Both hand the view model to ReplyRowAction and ScrollToReplyAction, so the
 * reply row's actions reach it.
 */
package app.chat.messages

import B.S0_2
import U.b0_2
import U.u4_2
import Cd.q_2
import io.getstream.chat.android.models.Message
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun MessageItemContent(
    message: Message,
    messageListViewModel: q_2,
) {
    Column(horizontalAlignment = i0.b_2.p) {
        if (Kc.a_2.g(message)) {
            // The first argument to ReplyRowAction is 1 here and 2 in the mirrored layout. That
            // number is the only thing that differs between the two rows' actions.
            Row(modifier = Xb.h_2.R(Modifier.padding(8.dp), ReplyRowAction(1, messageListViewModel, message))) {
                // The author's image and the name from Xf.x_2.E fall back to "" when replyTo or
                // its user is null. The call therefore always gets non-null strings.
                Xh.u_2.a(
                    message.replyTo?.user?.image ?: "",
                    message.replyTo?.user?.let { Xf.x_2.E(it) } ?: "",
                    S0_2.d(i0.b_2.m, Modifier.size(36.dp))
                )
                val cornerRadius = 16.dp
                // Three corners use cornerRadius and the fourth argument is 0dp. The mirrored
                // bubble zeros the third argument instead.
                Xb.c_2.i(
                    b0_2.a.current.b,
                    H.f_2.b(cornerRadius, cornerRadius, cornerRadius, 0.dp),
                    Modifier.padding(start = 10.dp)
                ) {
                    // Quoted text when present, otherwise a preview of the replied message.
                    val replyText = message.replyTo?.text?.takeIf { it.isNotEmpty() }
                    if (replyText != null) {
                        u4_2.b(replyText, Modifier.padding(8.dp), b0_2.a.current.a)
                    } else {
                        val replyTo = message.replyTo
                        // The preview is shown only for a reply with a non-empty id, because
                        // ScrollToReplyAction passes that id on. Otherwise the bubble stays empty.
                        if (replyTo != null && replyTo.id.isNotEmpty()) {
                            Yi.h_2.g(replyTo, ScrollToReplyAction(messageListViewModel, replyTo))
                        }
                    }
                }
            }
        }
        // This is drawn for every message, with or without a reply row above it.
        u4_2.b(message.text, Modifier.padding(12.dp), b0_2.a.current.b, style = Y7.d_2.b)
    }
}

@Composable
fun MirroredMessageItemContent(
    message: Message,
    messageListViewModel: q_2,
) {
    Column(horizontalAlignment = i0.b_2.n) {
        if (Kc.a_2.g(message)) {
            // The 2 here is the counterpart of the 1 in the other layout.
            Row(modifier = Xb.h_2.R(Modifier.padding(8.dp), ReplyRowAction(2, messageListViewModel, message))) {
                val cornerRadius = 16.dp
                // Unlike the other layout, the bubble has no start padding; the 10dp start padding
                // moves to the image.
                Xb.c_2.i(
                    b0_2.a.current.a,
                    H.f_2.b(cornerRadius, cornerRadius, 0.dp, cornerRadius),
                    Modifier
                ) {
                    // Quoted text when present, otherwise a preview of the replied message.
                    val replyText = message.replyTo?.text?.takeIf { it.isNotEmpty() }
                    if (replyText != null) {
                        u4_2.b(replyText, Modifier.padding(8.dp), b0_2.a.current.b)
                    } else {
                        val replyTo = message.replyTo
                        if (replyTo != null && replyTo.id.isNotEmpty()) {
                            Yi.h_2.g(replyTo, ScrollToReplyAction(messageListViewModel, replyTo))
                        }
                    }
                }
                // The image comes after the bubble, with its own 10dp start padding.
                Xh.u_2.a(
                    message.replyTo?.user?.image ?: "",
                    message.replyTo?.user?.let { Xf.x_2.E(it) } ?: "",
                    S0_2.d(i0.b_2.m, Modifier.padding(start = 10.dp).size(36.dp))
                )
            }
        }
        // The colour is the opposite one from the other layout, matching the swapped bubble
        // colour.
        u4_2.b(message.text, Modifier.padding(12.dp), b0_2.a.current.a, style = Y7.d_2.b)
    }
}
