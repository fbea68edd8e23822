package app.feed.model

/**
 * Fields without defaults must be supplied, so a missing one fails construction. actor, id,
 * commentsCount and reactedBy are var, so they can be changed after parsing; data-class equality
 * includes them.
 */
data class FeedResult(
    var actor: Actor = Actor(),
    val altText: String,
    val foreignId: String = "",
    val hashTags: List<String?>,
    val iAm: List<String?>,
    @JvmField var id: String = "",
    val imageId: String,
    val imageUrl: String,
    val images: List<ImageData?>,
    val location: String,
    val mentions: List<MentionUser?>,
    val objectX: String = "",
    val origin: String,
    val target: String = "",
    val reactionCounts: Map<String, Int>? = null,
    val reactions: MutableMap<String, List<ReactionUser?>>? = null,
    val ownReactions: MutableMap<String, List<ReactionUser?>>? = null,
    var commentsCount: Int = 0,
    var reactedBy: String? = null,
    val text: String = "",
    val time: String = "",
    val verb: String = "",
    val visibleTo: String = "",
    val iceBreaker: PostIceBreaker? = null
)

/** The ice breaker a post offers: [hasAccess] once the viewer may answer it (a friend status came in). */
data class PostIceBreaker(val hasAccess: Boolean = false)

/** The feed post under the name ModelMapper and ProfileListCollector import; one class with FeedResult. */
typealias Result = FeedResult
