package app.profile

/** Opens the reactions of the post [postId] in the profile's post sheet; null closes the sheet. */
data class ShowReactions(val postId: String?) : StateAction()
