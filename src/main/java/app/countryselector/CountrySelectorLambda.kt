/*
 * Reduces screen state after a failed request, turning the stored error into an about-you error
 * state.
 */
package app.countryselector

import app.aboutyou.AboutYouState
import result.Err
import result.Result

/**
 * A state reducer over a failed request's [result]; [kind] selects the screen state. Kind 6 is the
 * about-you screen, whose save failed: loading ends and the server's message is shown.
 */
class CountrySelectorLambda(private val result: Result<*>, private val kind: Int) : (Any) -> Any {
    /**
     * Every kind reaches else, so state must be an AboutYouState and result an Err, or the casts
     * throw. Example: an IOException("timeout") gives "timeout", a non-Throwable error gives its
     * toString, and a null error gives null.
     */
    override fun invoke(state: Any): Any = when (kind) {
        else -> {
            val error = (result as Err<*>).error
            (state as AboutYouState).copy(
                isLoading = false,
                isError = true,
                errorMessage = (error as? Throwable)?.message ?: error?.toString(),
            )
        }
    }
}
