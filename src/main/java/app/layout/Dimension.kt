/*
 * Sealed base type for the width and height of a Size, with Undefined and Pixels among its
 * subtypes.
 */
package app.layout

sealed class Dimension
