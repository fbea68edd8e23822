// Stand-in for Compose foundation's interaction sources (androidx.compose.foundation.interaction):
// handed to clickable modifiers; the stand-in UI emits no interactions.
package androidx.compose.foundation.interaction

/**
 * Lacks Compose's interactions flow to collect from.
 */
interface InteractionSource

interface MutableInteractionSource : InteractionSource

fun MutableInteractionSource(): MutableInteractionSource = object : MutableInteractionSource {}
