/*
 * Navigation event carrying an image URL string. Equality and hash use only that string, so GoBack
 * events with the same URL compare equal.
 */
package app.profile.image

class GoBack(val imageUrl: String) : NavigationEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoBack) return false
        if (imageUrl != other.imageUrl) return false
        return true
    }

    override fun hashCode(): Int {
        return imageUrl.hashCode()
    }

    override fun toString(): String {
        return "GoBack(imageUrl=$imageUrl)"
    }


}
