// Stand-in for kotlinx.coroutines' cancelChildren on a context, under the name the app's
// chat/ui/state view model uses.
package jobs

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancelChildren

fun cancelJobs(context: CoroutineContext) = context.cancelChildren()
