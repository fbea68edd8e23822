package posts

/** A post's header line under its title, when it has one. */
data class PostHeader(val subtitle: String? = null)
