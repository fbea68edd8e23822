package app.main.callbacks

import app.auth.flow.SuspendRouter
import com.welnetix.presentation.MainActivity
import kotlinx.coroutines.CoroutineScope

class InitialSetupCoroutine(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    /** The compiled form's constructor, which also hands the lambda its (unused) completion. */
    constructor(activity: MainActivity, completion: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        // Reads the view model's value once, when the coroutine starts.
        val datas = activity.intentViewModel.currentScreen
        // Forwards the boolean "init" entries of the screen results.
        BooleanFilterFlow(KeyedValueFlow(datas, "init")).collect(SuspendRouter(activity, 23))
    }
}
