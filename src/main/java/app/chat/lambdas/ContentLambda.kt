/*
 * Renders a user through one of three account components picked by the fixed variant; each branch
 * fills in change bits the caller left unset, then renders or skips the group.
 */
package app.chat.lambdas

import app.dispatch.SetShowSupportContinuation
import io.getstream.chat.android.models.User
import androidx.compose.runtime.Composer
import ui.AccountComponents

/**
 * Composable content for a user, in three shared variants that differ in
 * which account component they render.
 */
class ContentLambda(private val variant: Int) : (SetShowSupportContinuation, User, Composer, Int) -> Unit {
    
    companion object {
        val variant0 = ContentLambda(0)
        val variant1 = ContentLambda(1)
        val variant2 = ContentLambda(2)
    }
    
    override fun invoke(p1: SetShowSupportContinuation, p2: User, p3: Composer, p4: Int) {
        if (variant == 0) {
            var flags = p4
            // Sets the user's change bits only when the caller left bits 0x30 empty: 0x20 if the
            // composer reports a change, else 0x10.
            if (p4 and 0x30 == 0) {
                flags = flags or if (p3.changed(p2)) 0x20 else 0x10
            }
            if ((flags and 0x91 != 0x90 || !p3.getSkipping())) {
                // Shifting by 3 then masking with 0xe moves the user's bits to the first slot, so
                // 0x20 becomes 4.
                AccountComponents.userContent(p2, p3, (flags shr 3) and 0xe)
                return
            }
            p3.skipToGroupEnd()
            return
        }
        if (variant == 1) {
            var flags = p4
            if (p4 and 0x6 == 0) {
                flags = flags or if (p3.changed(p1)) 4 else 2
            }
            if (p4 and 0x30 == 0) {
                flags = flags or if (p3.changed(p2)) 0x20 else 0x10
            }
            if ((flags and 0x93 != 0x92 || !p3.getSkipping())) {
                // Masking with 0x7e keeps both arguments' change bits and drops bits 0 and 7.
                AccountComponents.scopedUserContent(p1, p2, p3, flags and 0x7e)
                return
            }
            p3.skipToGroupEnd()
            return
        }
        
        // any other variant
        if (p4 and 0x81 == 0x80 && p3.getSkipping()) {
            p3.skipToGroupEnd()
            return
        }
        AccountComponents.emptyContent(0, p3)
    }
}
