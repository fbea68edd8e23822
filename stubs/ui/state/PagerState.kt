// Compose foundation's PagerState under the package Stream Compose's gallery pieces were left in.
package ui.state

typealias PagerState = androidx.compose.foundation.pager.PagerState
