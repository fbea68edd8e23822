// Stand-in: the Stream chat SDK's sequential chat-event handler, under the name the shared router
// (app.auth.flow.SuspendRouter kind 20) uses for the events a sync delivers. The chat stand-in
// keeps its state in process and has no sync to replay, so the handler takes the events and logs
// them through the SDK's log facade.
package app.sync

import app.sync.events.SyncEventsRequest
import logging.IsLoggableValidator
import logging.StreamLog
import logging.StreamLogger

/** The SDK's tagged logger: a tag with the facade's validator and logger. */
class TaggedLogger(val tag: String) {
    val validator: IsLoggableValidator get() = StreamLog.validator
    val delegate: StreamLogger get() = StreamLog.logger
}

open class SyncEventsHandler {
    val logger = TaggedLogger("Chat:EventHandlerSeq")

    open suspend fun onSyncEvents(request: SyncEventsRequest) {
        if (logger.validator.isLoggable(3, logger.tag)) {
            logger.delegate.log(3, logger.tag, "[onSyncEvents] events.size: ${request.events.size}, fromSync: ${request.fromSync}", null)
        }
    }
}
