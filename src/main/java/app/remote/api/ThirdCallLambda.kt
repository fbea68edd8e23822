/*
 * Suspend lambda returning the stored stream token; the argument goes unused.
 */
package app.remote.api

class ThirdCallLambda(
    private val socialApi: SocialApi,
) : suspend (Gh.F_2) -> String? {

    override suspend fun invoke(scope: Gh.F_2): String? {
        return socialApi.userStorage.getStreamToken()
    }
}
