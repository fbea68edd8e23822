// Stand-in for kotlinx.coroutines' CoroutineScope.cancel, under the name the app's chat/ui/state
// view model uses.
package scopes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.util.concurrent.CancellationException

fun cancelScope(scope: CoroutineScope, cause: CancellationException?) = scope.cancel(cause)
