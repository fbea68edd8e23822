/*
 * Err results reach collector.g unchanged, and Ok results are wrapped again, nesting as
 * Ok(Ok(...)).
 */
package app.friends

import Jh.g
import Jh.k_2
import result.Err
import result.Ok
import result.Result

class ActionRouter(private val collector: k_2<Any?>) {
	suspend fun route(result: Result<Any?>) = when (result) {
		is Err -> collector.g(result)
		is Ok -> collector.g(Ok(result))
	}
}
