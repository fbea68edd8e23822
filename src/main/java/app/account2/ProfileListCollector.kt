/*
 * Fetches activities for the given source names from the feed API and emits exactly one Result,
 * mapping any error to a ServerError.
 */
package app.account2

import app.remote.core.ApiError
import app.chat.ui.errorMessage
import app.errors.ServerError
import app.errors.ServerErrorCode
import app.mapper.ModelMapper
import app.feed.model.Result as SocialActivityResponseModel
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

suspend inline fun FlowCollector<Result<List<SocialActivityResponseModel?>?>>.emitProfileList(
    uiSource: HomeRepository,
    sources: List<String>,
) {
    val res = uiSource.feedApi.getActivities(sources)
    val mapped: Result<List<SocialActivityResponseModel?>?> = when (res) {
        is Ok -> Ok(with(ModelMapper) { res.value.toTagList() }.results)
        is Err -> {
            val message = res.error.errorMessage()
            Err(ServerError(ServerErrorCode.from((res.error as ApiError<*>).code), message))
        }
    }
    emit(mapped)
}
