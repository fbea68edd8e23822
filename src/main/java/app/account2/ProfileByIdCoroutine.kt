/*
 * Calls getFeed on the own-profile API with the stored limit and userId and emits one Result. On
 * Ok the GetFeedResponse is converted by ModelMapper's toTagList into a FeedListDto. On Err it
 * emits a ServerError built from the ApiError's mapped status code and its cause's message, which
 * is null when there is no cause.
 */
package app.account2

import app.errors.ErrorCodeMapper
import app.errors.ServerError
import app.feed2.GetFeedResponse
import app.feed.model.FeedListDto
import app.mapper.ModelMapper
import app.remote.core.ApiError
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class ProfileByIdCoroutine(
    private val ownProfileRepository: app.account2.OwnProfileRepository,
    private val limit : Int,
    private val userId: String
)  {



    suspend operator fun invoke(collector: FlowCollector<Result<FeedListDto>>) {

        when (val result = ownProfileRepository.ownProfileApi.getFeed(limit, userId)) {
            is Ok<*> ->  {
                collector.emit(Ok(with(ModelMapper) { (result.value as GetFeedResponse).toTagList() }))
            }
            is Err<*> -> {
                val error = result.error as ApiError<*>
                collector.emit(Err(ServerError(ErrorCodeMapper.fromStatusCode(error.statusCode), error.cause?.message)))
            }
        }



    }
}
