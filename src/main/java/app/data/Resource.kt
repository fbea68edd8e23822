/*
 * Sealed, so a when over it is exhaustive. Loading is a plain class with identity equality, while
 * Success and Error compare by value.
 */
package app.data

/** A load as a screen shows it: under way, done with its data, or failed with a message. */
sealed class Resource<out T> {
    class Loading<out T> : Resource<T>()

    data class Success<out T>(val data: T) : Resource<T>()

    data class Error<out T>(val message: String?) : Resource<T>()
}
