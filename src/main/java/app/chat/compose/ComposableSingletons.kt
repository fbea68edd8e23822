/*
 * Holds eleven fixed pieces of composable content as shared instances, each a ComposableSingletons
 * object whose index picks what invoke draws: nothing, a 12 dp or 6 dp Spacer, or an "OK" or
 * "Cancel" Text. The companion fields expose them typed for column, lazy item and row content.
 * invoke ignores its scope argument. Every branch first tests the change flags and, when the
 * composer allows, skips to the end of its group without emitting anything.
 */
package app.chat.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * index selects the branch in invoke and is fixed at construction, so each instance always draws
 * the same content.
 */
class ComposableSingletons(
	val index: Int
) : Function3<Any?, Composer, Int, Unit> {
	override fun invoke(
		scope: Any?,
		composer: Composer,
		changed: Int
	) {
		// Any index other than 0 through 9, including a negative one, falls to the else branch and
		// draws "Cancel".
		when (index) {
			// Index 0 emits nothing either way; it only performs the skip check.
			0 -> {
				// Masking with 81 keeps three flag bits, and the branch skips only when they equal
				// exactly 16 and composer.skipping is true. For example, changed 16 masks to 16
				// and may skip, while changed 17 masks to 17 and always draws. The same test opens
				// every branch.
				if ((changed and 81) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				}
			}
			1 -> {
				if ((changed and 81) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					Spacer(Modifier.height(12.dp))
				}
			}
			2 -> {
				if ((changed and 81) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					Spacer(Modifier.height(6.dp))
				}
			}
			3 -> {
				if ((changed and 81) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					Spacer(Modifier.height(6.dp))
				}
			}
			4 -> {
				if ((changed and 81) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					Spacer(Modifier.height(12.dp))
				}
			}
			5 -> {
				if ((changed and 81) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					Spacer(Modifier.height(6.dp))
				}
			}
			6 -> {
				if ((changed and 81) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					Spacer(Modifier.height(6.dp))
				}
			}
			7 -> {
				if ((changed and 81) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					Spacer(Modifier.height(6.dp))
				}
			}
			8 -> {
				if ((changed and 81) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					Spacer(Modifier.height(6.dp))
				}
			}
			9 -> {
				if ((changed and 81) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					Text("OK")
				}
			}
			else -> {
				if ((changed and 81) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					Text("Cancel")
				}
			}
		}
	}

	/**
	 * Each field wraps one index in its own instance, created once with the class, so every caller
	 * shares these objects. Indices 2, 3 and 5 to 8 draw the same 6 dp spacer but remain separate
	 * objects.
	 */
	companion object {
		@JvmField val cardContent: Function3<ColumnScope, Composer, Int, Unit> =
			ComposableSingletons(0)
		@JvmField val itemSpacer12A: Function3<LazyItemScope, Composer, Int, Unit> =
			ComposableSingletons(1)
		@JvmField val itemSpacer6A: Function3<LazyItemScope, Composer, Int, Unit> =
			ComposableSingletons(2)
		@JvmField val itemSpacer6B: Function3<LazyItemScope, Composer, Int, Unit> =
			ComposableSingletons(3)
		@JvmField val itemSpacer12B: Function3<LazyItemScope, Composer, Int, Unit> =
			ComposableSingletons(4)
		@JvmField val itemSpacer6C: Function3<LazyItemScope, Composer, Int, Unit> =
			ComposableSingletons(5)
		@JvmField val itemSpacer6D: Function3<LazyItemScope, Composer, Int, Unit> =
			ComposableSingletons(6)
		@JvmField val itemSpacer6E: Function3<LazyItemScope, Composer, Int, Unit> =
			ComposableSingletons(7)
		@JvmField val itemSpacer6F: Function3<LazyItemScope, Composer, Int, Unit> =
			ComposableSingletons(8)
		/**
		 * okButton and cancelButton are typed for RowScope, the receiver that TextButton content
		 * uses.
		 */
		@JvmField val okButton: Function3<RowScope, Composer, Int, Unit> =
			ComposableSingletons(9)
		@JvmField val cancelButton: Function3<RowScope, Composer, Int, Unit> =
			ComposableSingletons(10)
	}
}
