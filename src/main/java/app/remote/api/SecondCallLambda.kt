/*
 * Returns the stream token from the user storage, ignoring its argument.
 */
package app.remote.api

class SecondCallLambda(
    private val socialApi: SocialApi,
) : suspend (Gh.F_2) -> String? {

    override suspend fun invoke(scope: Gh.F_2): String? {
        return socialApi.userStorage.getStreamToken()
    }
}
