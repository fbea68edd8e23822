// Stand-in for kotlinx.coroutines' internal ReadonlyStateFlow (what stateIn hands out): a read-only
// view of a MutableStateFlow, kept with the job of the scope that feeds it.
package app.flow2

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

class ReadonlyStateFlow<T>(flow: StateFlow<T>, val job: Job?) : StateFlow<T> by flow
