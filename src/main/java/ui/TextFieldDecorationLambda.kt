/*
 * Wraps a content lambda so Compose can skip it: invoke works out change flags for its function
 * argument, then skips the group or calls content.
 */
package ui

import androidx.compose.runtime.Composer
import e0.a_2

internal class TextFieldDecorationLambda(content: a_2, private val id: Int) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    private val content: Function3<Function2<Composer, Int, Unit>, Composer, Int, Any?> = content

    override fun invoke(p1: Function2<Composer, Int, Unit>, p2: Composer, p3: Int,) {
        var changed = p3
        if ((changed and 6) == 0) {
            changed = changed or if (p2.changed(p1)) 4 else 2
        }
        // Skips only with bit 4 set and p1 unchanged: p3=16 with p1 unchanged gives 18, and 18 and
        // 0x13 is 18.
        if ((changed and 0x13) == 18 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            this.content.invoke(p1, p2, changed and 14)
        }
    }
}
