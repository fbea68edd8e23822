package app.social

import app.account2.SetSocialSource as SocialRepository
import app.account2.ThreadResponse
import app.dto3.SocialDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import result.Ok

/**
 * Holds the social repository for use by SocialLoadContinuation.
 */
class SocialDataSource(
    val socialRepository: SocialRepository
) {
    /**
     * Saves the social account (SocialLoadContinuation) and emits the handles the server now holds;
     * a failed save emits nothing.
     */
    operator fun invoke(social: String, userName: String): Flow<SocialDto?> = flow {
        val screen = this
        SocialLoadContinuation(this@SocialDataSource, social, userName).load(FlowCollector { result ->
            if (result is Ok<*>) screen.emit(((result.value as Ok<*>).value as ThreadResponse?)?.data)
        })
    }
}
