/*
 * Suspending function that ignores its argument and returns the stored stream token.
 */
package app.remote.api

class FirstCallLambda(
    private val socialApi: SocialApi,
) : suspend (Gh.F_2) -> String? {

    override suspend fun invoke(scope: Gh.F_2): String? {
        return socialApi.userStorage.getStreamToken()
    }
}
