/*
 * Adapts an ItemProvider and an ItemRepository to the Interest interface for a lazy row. Counts
 * and content types come from the provider, and item lookups prefer the repository. Item composes
 * one entry through EmptyState inside a restartable group. Instances compare equal whenever they
 * wrap an equal itemProvider.
 */
package app.ui.wrappers

import app.dispatch.IndexedContent
import app.dispatch2.EmptyState
import app.dispatch2.ItemRepository
import app.ui.content.rememberContent
import app.ui.page.Composer

class LazyItemProvider(
    val scope: LazyRowScope,
    val itemProvider: ItemProvider,
    val scopeHolder: ItemScopeHolder,
    val repository: ItemRepository
) : Interest {

    override val itemCount: Int get() = itemProvider.getEntries().size

    override fun getItem(i: Int): Any {
        // A null from the repository falls back to the provider for the same index.
        return repository.getItem(i) ?: itemProvider.getItem(i)
    }

    override fun indexOfItem(key: Any): Int = repository.indexOfItem(key)

    override fun getItemContentType(i: Int): Any = itemProvider.getItemContentType(i)

    override fun Item(i: Int, o: Any, composer: Composer, flags: Int) {
        composer.startGroup(-462424778)
        var y: Int
        // Each argument owns a two-bit slot: i in 0x6, o in 0x30, this in 0x180. When the caller
        // left a slot at zero, the composer is asked, and the larger value of each pair is written
        // when it reports a change.
        if (flags and 6 == 0) {
            y = (if (composer.changedInt(i)) 4 else 2) or flags
        } else y = flags
        if (flags and 0x30 == 0) {
            y = y or (if (composer.changed(o)) 32 else 16)
        }
        if (flags and 0x180 == 0) {
            y = y or (if (composer.changedInstance(this)) 256 else 128)
        }
        // Skipping needs bit 0 clear and every slot at its unchanged value; flags 0 with nothing
        // changed gives 2|16|128 = 146, which passes.
        if ((y and 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The shifts swap the first two slots to match EmptyState's argument order, o first
            // and i second; with y = 146 the passed flags are 2|16|0xc00 = 3090.
            EmptyState(o, i, scope.itemList, rememberContent(-824725566, composer, IndexedContent(this, i, 1)), composer,
                (y shr 3 and 0xe) or 0xc00 or (y shl 3 and 0x70))
        }
        // Registers how this item is recomposed with the same arguments
        val recomposeScope = composer.endGroup()
        if (recomposeScope != null) {
            recomposeScope.updateBlock = RestartAction(i, flags, 0, this, o)
        }
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is LazyItemProvider) return false
        // Only itemProvider takes part in equality, and hashCode uses the same field, so scope,
        // scopeHolder and repository are ignored.
        return o.itemProvider == itemProvider
    }

    override fun hashCode(): Int = itemProvider.hashCode()
}
