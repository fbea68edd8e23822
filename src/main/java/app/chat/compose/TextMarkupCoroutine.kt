/*
 * Parses post text into four lists held in the caller's MutableStates: URLs in mentionedList,
 * mentions in mentionedPendingRequestList, emails in blockedList and hashtags in requestList. When
 * no plain mentions are found, mention-link matches are reduced to their inner text and used
 * instead. Previews for URLs still present are kept and missing ones are requested from
 * LinkPreviewLoader, whose callbacks publish updates. The marked-up text goes to formerPostToPost.
 */
package app.chat.compose

import androidx.compose.runtime.MutableState
import app.content.LinkPreview2
import app.content.LinkPreviewLoader
import app.content.SocialTextUtils

// Wraps every detected URL, email, mention and hashtag in asterisks so it can be highlighted.
fun TextMarkupCoroutine(
    textToPost: String,
    mentionedList: MutableState<List<String>>,
    mentionedPendingRequestList: MutableState<List<String>>,
    blockedList: MutableState<List<String>>,
    requestList: MutableState<List<String>>,
    linkPreviewList: MutableState<List<LinkPreview2>>,
    formerPostToPost: MutableState<String>
) {
    mentionedList.value = SocialTextUtils.extractUrls(textToPost)
    mentionedPendingRequestList.value =
        SocialTextUtils.extractMentions(textToPost)
    blockedList.value = SocialTextUtils.extractEmails(textToPost)
    requestList.value = SocialTextUtils.extractHashtags(textToPost)
    var updatedPostToPost = textToPost
    // For a match "[bob](x)", substring(1, 4) yields "bob". The whole match in the text is
    // replaced by "bob", so later steps wrap the plain name.
    if (mentionedPendingRequestList.value.isEmpty()) {
        val mentions: MutableList<String> = mutableListOf()
        var m2 = SocialTextUtils.extractUserMentionLinks(updatedPostToPost)
        m2.forEach { match ->
            val mentionText = match.substring(1, match.indexOf("]"))
            mentions.add(mentionText)
            updatedPostToPost =
                updatedPostToPost.replace(match, mentionText, ignoreCase = false)
        }
        mentionedPendingRequestList.value = mentions
    }


    // Seeded with loaded previews whose URL is still in the text, so previews for removed links
    // are dropped.
    val linkPreview = mutableListOf<LinkPreview2>()
    linkPreview.addAll(
        linkPreviewList.value.filter { linkPreview ->
            mentionedList.value.contains(linkPreview.metadata.url)
        }
    )

    mentionedList.value.forEach { url ->
        // Only URLs without a loaded preview are fetched.
        if (!linkPreviewList.value.map { it.metadata.url }.contains(url)) {
            // Both callbacks republish linkPreviewList filtered to the current URLs; only success
            // adds a preview.
            LinkPreviewLoader().fetchLinkPreview(
                url,
                { preview ->
                    linkPreview.add(preview)
                    linkPreviewList.value =
                        linkPreview.filter { mentionedList.value.contains(it.metadata.url) }
                },
                {
                    linkPreviewList.value =
                        linkPreview.filter { mentionedList.value.contains(it.metadata.url) }
                }
            )
        }
        // A plain replace, so every occurrence of the URL is wrapped, for example "a.com" becoming
        // "*a.com*".
        updatedPostToPost = updatedPostToPost.replace(url, "*" + url + "*")
    }

    // The lookarounds skip occurrences already touching an asterisk, and Regex.escape makes the
    // email match literally.
    blockedList.value.forEach { email ->
        updatedPostToPost = Regex("(?<!\\*)${Regex.escape(email)}(?!\\*)").replace(
            updatedPostToPost,
            "*$email*"
        )
    }

    mentionedPendingRequestList.value.forEach { mention ->

        updatedPostToPost = Regex("(?<!\\*)${Regex.escape(mention)}(?!\\*)").replace(
            updatedPostToPost,
            "*$mention*"
        )
    }

    requestList.value.forEach { mention: String ->
        updatedPostToPost = Regex("(?<!\\*)${Regex.escape(mention)}(?!\\*)")
            .replace(updatedPostToPost, "*$mention*")
    }

    formerPostToPost.value = updatedPostToPost
}
