/*
 * Replaces the state's errorMessage whatever the result: an Err carrying an ApiError gives that
 * error's message, while an Ok or any other error sets it to null.
 */
package app.reducers

import app.errors.ApiError
import app.flow2.EntrySearchState
import result.Err
import result.Result

/** An entry search's failed page (app.flow2.ThreadCollector kind 4): the server's message is shown. */
class ValueReducer(private val result: Result<*>, private val kind: Int) : (EntrySearchState) -> EntrySearchState {
    override fun invoke(state: EntrySearchState): EntrySearchState =
        state.copy(errorMessage = ((result as? Err<*>)?.value as? ApiError)?.message)
}
