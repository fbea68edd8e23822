/*
 * Abstract RuntimeException base whose message and cause may both be null.
 */
package app.store

abstract class StoreException(
    override val message: String?,
    override val cause: Throwable?
) : RuntimeException(message, cause)
