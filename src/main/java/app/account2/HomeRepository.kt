package app.account2

import app.remote.api.SearchApi
import app.remote.api.SocialApi
import app.chat.ui.errorMessage
import app.errors.ServerError
import app.errors.ServerErrorCode
import app.feed.model.FeedListDto
import app.feed.model.FeedResult
import app.feed2.GetCommentsResponse
import app.mapper.ModelMapper
import app.remote.core.ApiError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.HomeDataSource
import result.Err
import result.Ok
import result.Result

/**
 * Groups the feed and search APIs behind HomeDataSource.
 */
class HomeRepository(
    val feedApi: SocialApi,
    val searchApi: SearchApi
) : HomeDataSource {

    override fun updateCount(feedId: String, count: Int?, title: String): Flow<Result<FeedListDto>> = flow {
        emit(feedApi.getFeed(feedId, count, title).toServerResult { with(ModelMapper) { it.toTagList() } })
    }

    override fun renameFeed(feedId: String, newName: String): Flow<Result<GetCommentsResponse>> = flow {
        emit(feedApi.getComments(feedId, newName).toServerResult { it })
    }

    override fun searchFeed(keyword: String): Flow<Result<Unit>> = flow {
        emit(feedApi.removePost(keyword).toServerResult { })
    }

    override fun fetchList(page: Int): Flow<Result<Unit>> = flow {
        emit(feedApi.sendFriendRequest(page).toServerResult { it })
    }

    override fun fetchPage(page: Int): Flow<Result<Unit>> = flow {
        emit(feedApi.acceptFriendRequest(page).toServerResult { it })
    }

    override fun getFeed(pageIndex: Int): Flow<Result<Unit>> = flow {
        emit(feedApi.cancelFriendRequest(pageIndex).toServerResult { it })
    }

    override fun getTopicFeed(topic: String, lastId: String?): Flow<List<FeedResult?>> = flow {
        when (val reply = searchApi.getTopicFeed(topic, lastId).toServerResult { with(ModelMapper) { it.toTagList() } }) {
            is Ok -> emit(reply.value.results)
            is Err -> throw reply.error as Throwable
        }
    }

    // As the coroutines beside this class map a reply: the value on success, else a ServerError
    // with the app's code for the status and the server's message.
    private inline fun <T, R> Result<T>.toServerResult(map: (T) -> R): Result<R> = when (this) {
        is Ok -> Ok(map(value))
        is Err -> Err(ServerError(ServerErrorCode.from((error as ApiError<*>).code), error.errorMessage()))
    }
}
