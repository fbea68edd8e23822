// Stand-in for Compose foundation's pager state (androidx.compose.foundation.pager): the page shown
// and the page count; nothing scrolls.
package androidx.compose.foundation.pager

/**
 * currentPage is a settable var here, unlike Compose, where it changes only by scrolling.
 */
class PagerState(var currentPage: Int = 0, val pageCount: () -> Int = { 0 })
