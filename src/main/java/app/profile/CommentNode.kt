package app.profile

import app.feed.model.FeedResult

/**
 * The post being created from the profile: the step it is at ("process..." while it uploads,
 * "success" once posted) and the post itself, as ProfileLoader and the state reducers read it
 * (`createPost?.second`, `Pair(action, value.second)`).
 */
typealias CommentNode = Pair<String, FeedResult?>
