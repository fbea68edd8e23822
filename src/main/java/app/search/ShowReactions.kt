/*
 * Search intent for the reactions sheet flag; SearchScreen's dismiss sends visibility false with
 * no postId.
 */
package app.search

data class ShowReactions(val postId: String? = null, val isReactionBottomSheetVisible: Boolean) : SearchIntent()
