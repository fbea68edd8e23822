/*
 * Packages every argument of a PostContent composable call, including its flag words and default
 * mask, into an object that can replay that call later given only a Composer. invoke passes the
 * stored values back in their original order, with the composer inserted before the flag words.
 * The fields are fixed at construction, so each replay uses the same post, text, lists, sizes and
 * callbacks the object was built with.
 */
package app.chat.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.Dp
import java.util.Date

/**
 * The field order matches the parameter order of the PostContent function. invoke passes the
 * fields positionally, so reordering them here would silently mismatch arguments of the same type,
 * such as the many String and Boolean values.
 */
class PostContent(
	private val post: CommentState,
	private val url: String,
	private val username: String,
	private val userId: String,
	private val zenlaTix: String,
	private val postText: String,
	private val likes: List<String>,
	private val comments: List<String>,
	private val reactions: List<String>,
	private val tags: List<String>,
	private val relation: String?,
	private val canEdit: Boolean,
	private val avatarUrl: String?,
	private val coverUrl: String?,
	private val count: Int,
	private val width: Dp,
	private val height: Dp,
	private val friendStatus: String,
	private val timestamp: String?,
	private val isPinned: Boolean,
	private val isLiked: Boolean,
	private val isMuted: Boolean,
	private val isHidden: Boolean,
	private val date: Date,
	private val isVerified: Boolean,
	private val onLike: () -> Unit,
	private val onComment: () -> Unit,
	private val onShare: () -> Unit,
	private val onReport: () -> Unit,
	private val onDelete: () -> Unit,
	private val onEdit: () -> Unit,
	private val onUserClick: (String) -> Unit,
	private val onTagClick: (String) -> Unit,
	private val onRefresh: () -> Unit,
	private val onReactionClick: (String) -> Unit,
	private val onMoreClick: (String) -> Unit,
	private val onMentionClick: (String) -> Unit,
	private val changed: Int,
	private val changed1: Int,
	private val changed2: Int,
	private val changed3: Int,
	private val default: Int
) : Function2<Composer, Int, Unit> {
	override fun invoke(
		composer: Composer,
		force: Int
	) {
		// changed or 1 sets the lowest bit of the first flag word; for example, 6 becomes 7. All
		// four words then go through updateChangedFlags from the Compose runtime, and default is
		// passed on as stored.
		app.chat.compose.PostContent(
			post,
			url,
			username,
			userId,
			zenlaTix,
			postText,
			likes,
			comments,
			reactions,
			tags,
			relation,
			canEdit,
			avatarUrl,
			coverUrl,
			count,
			width,
			height,
			friendStatus,
			timestamp,
			isPinned,
			isLiked,
			isMuted,
			isHidden,
			date,
			isVerified,
			onLike,
			onComment,
			onShare,
			onReport,
			onDelete,
			onEdit,
			onUserClick,
			onTagClick,
			onRefresh,
			onReactionClick,
			onMoreClick,
			onMentionClick,
			composer,
			updateChangedFlags(changed or 1),
			updateChangedFlags(changed1),
			updateChangedFlags(changed2),
			updateChangedFlags(changed3),
			default
		)
	}
}
