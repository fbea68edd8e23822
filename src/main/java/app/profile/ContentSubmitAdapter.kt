/*
 * Turns a four-argument submit callback into a single intent value. Type 0 yields the profile
 * create-post action, and any other type yields the feed one, with all four lists passed
 * unchanged.
 */
package app.profile

import app.feed.CreatePost as FeedCreatePost

/**
 * Adapts (content, images, altTexts, imageOrientations) to create-post intents.
 */
private class ContentSubmitAdapter(private val type: Int, private val onIntent: (Any) -> Unit) :
    (String, List<String>, List<String>, List<String>) -> Unit {
    override fun invoke(
        content: String,
        images: List<String>,
        altTexts: List<String>,
        imageOrientations: List<String>,
    ): Unit = when (type) {
        0 -> onIntent(ProfileStateAction.CreatePost(content, images, altTexts, imageOrientations))
        else -> onIntent(FeedCreatePost(content, images, altTexts, imageOrientations))
    }
}
