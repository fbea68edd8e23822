package app.profile

/**
 * Shows (or hides) the alt text of a profile image: the dialog's flag and the text it shows.
 */
data class ShowAltText(val show: Boolean, val altText: String) : SocialAction()
