/*
 * Sealed root, so every subclass lives in this module and package.
 */
package profile.edit

sealed class Destination
