/*
 * Renders one lazy list item by looking up the user at the given index and passing it to the
 * stored content function, unless the composer can skip the group.
 */
package app.chat.lambdas

import androidx.compose.runtime.Composer
import runtime.ContentColors
import io.getstream.chat.android.models.User
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Lazy list item content that renders the user at the item's index.
 */
class LazyUserItemContent(
    private val users: List<User>,
    private val content: (User, Composer, Int) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    
    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        var currentFlags = flags
        
        if (flags and 0xe == 0) {
            currentFlags = flags or if (composer.changed(lazyItemScope)) 4 else 2
        }
        if (flags and 0x70 == 0) {
            currentFlags = currentFlags or if (composer.changedInt(index)) 0x20 else 0x10
        }
        
        // Skips only when the bits under mask 0x2db equal exactly 0x92 and the composer is
        // skipping; otherwise an out-of-range index throws at the lookup below.
        if ((currentFlags and 0x2db) == 0x92 && composer.getSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        
        val scope = ContentColors.local
        val user = users[index]
        composer.startReplaceGroup(-854728159)
        content(user, composer, 0)
        composer.end(false)
    }
}
