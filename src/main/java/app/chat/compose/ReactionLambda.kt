/*
 * Replays a reactionBadge call with the saved modifier, reaction text and count. The changed flags
 * get their lowest bit set, and the default mask is passed on as stored.
 */
package app.chat.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import reactions.reactionBadge

class ReactionLambda(private val modifier: Modifier, private val reaction: String, private val reactionCount: Int, private val extra: Int, private val defaultMask: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        reactionBadge(modifier, reaction, reactionCount, composer, updateChangedFlags(extra or 1), defaultMask)
    }
}
