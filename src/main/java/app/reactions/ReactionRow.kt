/*
 * Draws the four reaction icons in one padded row. Each icon gets its own LambdaAction, built per
 * entry, so each tap carries that icon's reaction to the one shared callback.
 */
package app.reactions

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.auth.flow.LambdaAction
import app.chat.compose.ReactionType
import com.welnetix.R

/**
 * The reaction picker's row (compiled form, composer and flags last): one image per reaction in
 * [ReactionType]'s order; a tap hands the reaction's name ("cry", "laugh", "support", "like") to
 * [onReactionTap] through LambdaAction kind 16.
 */
fun ReactionRow(onReactionTap: (Any?) -> Unit?, composer: Composer, changed: Int) {
    Row(modifier = Modifier.padding(8.dp)) {
        // The when below covers ReactionType exhaustively, so a new entry fails to compile until
        // it is given an icon; LIKE is drawn with the heart icon.
        ReactionType.entries.forEach { reaction ->
            val icon = when (reaction) {
                ReactionType.CRY -> R.drawable.ic_reaction_cry
                ReactionType.LAUGH -> R.drawable.ic_reaction_laugh
                ReactionType.SUPPORT -> R.drawable.ic_reaction_support
                ReactionType.LIKE -> R.drawable.ic_reaction_heart
            }
            val onTap = LambdaAction(reaction, onReactionTap, 16)
            // size(32.dp) then padding(4.dp) leaves a 24dp image, and the tap area is that inner
            // square; the description is the entry's name in lower case, such as cry.
            Image(
                painter = painterResource(icon),
                contentDescription = reaction.name.lowercase(),
                modifier = Modifier.size(32.dp).padding(4.dp).clickable { onTap() },
            )
        }
    }
}
