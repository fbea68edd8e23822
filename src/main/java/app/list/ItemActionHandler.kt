/*
 * Wraps a screen's Body or HeaderBar call as a Compose restart callback that reruns it with the
 * arguments captured at creation. The two public constructors take the same types and differ only
 * in whether navigator or onIntent comes first. That order alone decides the kind, so swapping
 * arguments at a call site silently switches which composable is rerun.
 */
package app.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import navigation.Navigator
import app.chat.ui2.ActionDispatcher

// Restart callback: kind 0 recomposes the body, any other kind the header bar.
class ItemActionHandler private constructor(
    private val kind: Int,
    private val receiver: HealthTagsScreen,
    private val state: SupportState,
    private val selected: Boolean,
    private val navigator: Navigator,
    private val onIntent: ActionDispatcher,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * Navigator before onIntent gives kind 1, the header bar.
     */
    constructor(
        receiver: HealthTagsScreen,
        state: SupportState,
        selected: Boolean,
        navigator: Navigator,
        onIntent: ActionDispatcher,
        changedFlags: Int,
    ) : this(
        kind = 1,
        receiver = receiver,
        state = state,
        selected = selected,
        navigator = navigator,
        onIntent = onIntent,
        changedFlags = changedFlags,
    )
    /**
     * onIntent before navigator gives kind 0, the body.
     */
    constructor(
        receiver: HealthTagsScreen,
        state: SupportState,
        selected: Boolean,
        onIntent: ActionDispatcher,
        navigator: Navigator,
        changedFlags: Int,
    ) : this(
        kind = 0,
        receiver = receiver,
        state = state,
        selected = selected,
        navigator = navigator,
        onIntent = onIntent,
        changedFlags = changedFlags,
    )
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored. The flags captured at creation are reused with
        // bit 0 forced on before being passed to the rerun call.
        val changed1 = updateChangedFlags(changedFlags or 0x1)
        when (kind) {
            0 -> receiver.Body(changed1, composer, navigator, onIntent, state, selected)
            else -> receiver.HeaderBar(changed1, composer, navigator, onIntent, state, selected)
        }
    }
}
