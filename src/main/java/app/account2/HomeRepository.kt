package app.account2

import app.remote.api.SearchApi
import app.remote.api.SocialApi
import repository.HomeDataSource

/**
 * Groups the feed and search APIs behind HomeDataSource.
 */
class HomeRepository(
    val feedApi: SocialApi,
    val searchApi: SearchApi
) : HomeDataSource
