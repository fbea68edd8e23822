// Stand-in for the Compose runtime's SkippableUpdater (androidx.compose.runtime): the composer a
// layout's modifier materializer runs with; nothing is skipped.
package androidx.compose.runtime

class SkippableUpdater(@JvmField val composer: Composer)
