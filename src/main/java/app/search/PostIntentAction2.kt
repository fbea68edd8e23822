/*
 * Turns a string into a post reaction intent and passes it to onPostIntent, with kind choosing the
 * intent. Kinds 0, 2 and 4 send AddPostActionsReaction; every other kind sends
 * RemovePostActionsReaction. Each intent carries the post id and the string.
 */
package app.search

import app.feed.action.AddPostActionsReaction
import app.feed.action.RemovePostActionsReaction
import app.feed.model.FeedResult
import kotlin.reflect.KFunction1

class PostIntentAction2(
    private val onPostIntent: KFunction1<Any, Unit>,
    private val post: FeedResult?,
    private val kind: Int
) : Function1<String, Unit> {
    /**
     * Kinds 0 to 3 do nothing when post or its id is null. Kind 4 and any unlisted kind
     * dereference post with !!, so they need a non-null post.
     */
    override fun invoke(it: String) {
        when (kind) {
            // Both boolean flags are false and the string goes last, e.g. kind 0 with "a" sends
            // AddPostActionsReaction(id, false, false, "a").
            0 -> {
                post?.id?.let { postId ->
                    onPostIntent(
                        AddPostActionsReaction(
                            postId = postId,
                            dislike = false,
                            false,
                            it,
                        )
                    )
                }
            }

            1 -> {
                post?.id?.let { postId ->
                    onPostIntent(RemovePostActionsReaction(postId, it))
                }
            }
            2 -> {
                post?.id?.let { postId ->
                    onPostIntent(
                        AddPostActionsReaction(
                            postId = postId,
                            dislike = false,
                            false,
                            it
                        )
                    )
                }
            }

            3 -> {
                post?.id?.let { postId ->
                    onPostIntent(RemovePostActionsReaction(postId, it))
                }
            }
            4 -> onPostIntent(
                AddPostActionsReaction(
                    postId = post!!.id,
                    dislike = false,
                    false,
                    it,
                )
            )
            else -> onPostIntent(RemovePostActionsReaction(post!!.id, it))
        }
    }
}
