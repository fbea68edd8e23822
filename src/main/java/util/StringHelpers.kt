/*
 * Static helpers for building hash codes and strings; the final append-and-build step goes to
 * ToStringHelper. For example, addHash(0, "a", 31) gives (0 + 97) * 31 = 3007.
 */
package util

/**
 * More of the helpers that the shrinker outlined from the app's generated equals, hashCode and
 * toString (beside [ToStringHelper]), as the intents' hand-written forms call them.
 */
object StringHelpers {
    /** One step of a data class hash: adds [value]'s hash to [hash], then multiplies by [factor]. */
    @JvmStatic
    fun addHash(hash: Int, value: String, factor: Int): Int = (hash + value.hashCode()) * factor

    /** Appends the four parts in order. */
    @JvmStatic
    fun appendAll(builder: StringBuilder, a: Any?, b: Any?, c: Any?, d: Any?) {
        // Each part goes through append(Object), so a null part appears as the text null.
        builder.append(a).append(b).append(c).append(d)
    }

    /** Appends [value] and [end] and returns the built string. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, end: String): String = ToStringHelper.build(builder, value, end)
}
