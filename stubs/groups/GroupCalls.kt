// Group and node steps of a compiled-form layout that the shrinker outlined (groups.GroupCalls):
// running a layout's modifier materializer, then opening the content's group; closing the groups
// left open after the node.
package groups

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

object GroupCalls {
    /** materializer(updater, composer, changed), then startReplaceableGroup(key). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun invokeMaterializer(changed: Int, materializer: Any, updater: SkippableUpdater, composer: Composer, key: Int) {
        (materializer as Function3<SkippableUpdater, Composer, Int, Any?>)(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    /** Ends one replaceable group per flag (a node when the flag is true). */
    @JvmStatic fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        composer.end(first); composer.end(second); composer.end(third)
    }
}
