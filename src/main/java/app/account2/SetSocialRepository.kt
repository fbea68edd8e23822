/*
 * Exposes the social-handle update as a cold flow that runs one new SetSocialCoroutine each time
 * it is collected.
 */
package app.account2

import app.remote.api.SocialApi2
import kotlinx.coroutines.flow.flow

class SetSocialRepository(
    val setSocialApi: SocialApi2
):SetSocialSource {
    override fun setSocial(socialType: String, socialName: String) =
        flow { SetSocialCoroutine(this@SetSocialRepository, socialType, socialName)(this) }
}
