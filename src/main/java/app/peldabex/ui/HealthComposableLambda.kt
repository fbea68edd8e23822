/*
 * Wraps a call to PeldaBexScreen's renderBody or renderTopBar as a (Composer, Int) lambda, so one
 * class serves both slots. The choice is fixed at construction by index. The two public
 * constructors take the same parameter types, and the only difference is the order of navigator
 * and onIntent. That order alone decides which part gets rendered.
 */
package app.peldabex.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import cafe.adriel.voyager.navigator.Navigator

class HealthComposableLambda private constructor(
    private val tmp0Receiver: PeldaBexScreen,
    private val state: HealthState,
    private val navigator: Navigator,
    private val onIntent: (HealthIntent) -> Unit,
    private val bottomRowVisible: Boolean,
    private val changedFlags: Int,
    private val index: Int,
) : (Composer, Int) -> Unit {

    /**
     * The changed argument is ignored. The stored changedFlags is ORed with 1 (4 becomes 5, for
     * example) and then passed through updateChangedFlags, so each recomposition reuses the flags
     * captured at creation.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (index) {
            0 -> tmp0Receiver.renderBody(
                updateChangedFlags(changedFlags or 1),
                composer,
                navigator,
                onIntent,
                state,
                bottomRowVisible,
            )
            else -> tmp0Receiver.renderTopBar(
                updateChangedFlags(changedFlags or 1),
                composer,
                navigator,
                onIntent,
                state,
                bottomRowVisible,
            )
        }
    }

    /**
     * With navigator before onIntent, this constructor picks index 1 and calls renderTopBar.
     */
    constructor(
        tmp0Receiver: PeldaBexScreen,
        state: HealthState,
        bottomRowVisible: Boolean,
        navigator: Navigator,
        onIntent: (HealthIntent) -> Unit,
        changedFlags: Int,
    ) : this(
        tmp0Receiver = tmp0Receiver,
        state = state,
        navigator = navigator,
        onIntent = onIntent,
        bottomRowVisible = bottomRowVisible,
        changedFlags = changedFlags,
        index = 1,
    )

    /**
     * With onIntent before navigator, this constructor picks index 0 and calls renderBody.
     * Swapping these two arguments at a call site switches which part is drawn.
     */
    constructor(
        tmp0Receiver: PeldaBexScreen,
        state: HealthState,
        bottomRowVisible: Boolean,
        onIntent: (HealthIntent) -> Unit,
        navigator: Navigator,
        changedFlags: Int,
    ) : this(
        tmp0Receiver = tmp0Receiver,
        state = state,
        navigator = navigator,
        onIntent = onIntent,
        bottomRowVisible = bottomRowVisible,
        changedFlags = changedFlags,
        index = 0,
    )

}
