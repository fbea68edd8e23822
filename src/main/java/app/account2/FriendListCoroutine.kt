/*
 * Sends the stored friendIds to the interest API through setInterest and emits one Result to the
 * given collector. On Ok the response is read as an InterestListResponse and converted by
 * ModelMapper's toPackage. On Err the ApiError's status code is mapped to a ServerError that
 * carries the cause's message.
 */
package app.account2

import app.dto2.InterestListDto
import dto.response.interest.InterestListResponse
import app.errors.ErrorCodeMapper
import app.errors.ServerError
import app.mapper.ModelMapper
import app.remote.core.ApiError
import dto.request.interest.InterestRequest
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class FriendListCoroutine(
    private val friendsRepository: AddInterestRepository,
    private val friendIds: List<String>
)  {



    suspend operator fun invoke(collector: FlowCollector<Result<InterestListDto?>>) {

        when (val result = friendsRepository.getAddInterestApi.setInterest(InterestRequest(friendIds))) {
            is Ok<*> ->  {
                collector.emit(Ok(with(ModelMapper) { (result.value as InterestListResponse).toPackage() }))
            }
            is Err<*> -> {
                val error = result.error as ApiError<*>
                collector.emit(Err(ServerError(ErrorCodeMapper.fromStatusCode(error.statusCode), error.cause?.message)))
            }
        }



    }
}
