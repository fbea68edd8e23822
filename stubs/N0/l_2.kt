// Stand-in for Compose UI's ScrollCaptureCandidate (androidx.compose.ui.scrollcapture) under its
// obfuscated name: the element type the intent adapter's vector-add reference takes.
package N0

/**
 * This stub is empty; Compose's candidate carries the node, its depth and its bounds.
 */
class l_2
