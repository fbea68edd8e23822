package ui

import B.l1_2
import androidx.compose.runtime.Composer

internal class ScaffoldSlotLambda(private val id: Int) : Function3<l1_2, Composer, Int, Unit> {
    override fun invoke(p1: l1_2, p2: Composer, p3: Int,) {
        // Emits no content; only skips the group when nothing has changed
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        }
    }

    companion object {
        /**
         * Both instances carry no captured state, so one shared object per id serves every
         * composition.
         */
        @JvmField
        val first = ScaffoldSlotLambda(0)

        @JvmField
        val second = ScaffoldSlotLambda(1)
    }
}
