/*
 * Sealed base that Ok and Err extend, so a when over a Result can be exhaustive.
 */
package result

sealed class Result<out V> {
    companion object
}
