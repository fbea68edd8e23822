/*
 * One shared StoreException instance that has no message and no cause.
 */
package app.store

object EmptyStoreException : StoreException(null, null)
