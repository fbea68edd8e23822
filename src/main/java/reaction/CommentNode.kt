package reaction

import app.feed.model.ReactionUser

/**
 * A comment's own reaction: the reaction type and the reaction itself, as the comment screens set
 * it (`Pair(reactionType, ownReaction)`) and read it (`ownReaction?.first`, `?.second?.reactionId`).
 */
typealias CommentNode = Pair<String, ReactionUser>
