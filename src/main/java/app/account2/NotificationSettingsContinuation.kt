/*
 * Invoking an instance emits the given Err value unchanged into the supplied flow collector.
 */
package app.account2

import kotlinx.coroutines.flow.FlowCollector
import result.Err

class NotificationSettingsContinuation {
    suspend operator fun invoke(body: FlowCollector<Err<*>>, input: Err<*>) {
        return body.emit(input)
    }
}
