package app.search

import app.account2.HomeRepository
import app.feed4.FeedRepositoryRef
import dto.search.SearchResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Result

/** The search use case: one request for [query] (users, tags and posts), its reply emitted once. */
fun FeedRepositoryRef.fetchFeed(query: String): Flow<Result<SearchResponse>> =
    flow { emit((feedRepository as HomeRepository).searchApi.search(query)) }
