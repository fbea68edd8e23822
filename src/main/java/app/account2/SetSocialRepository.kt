package app.account2

import app.remote.api.SocialApi2

/**
 * Exposes the social API so callers reach it through the SetSocialSource type.
 */
class SetSocialRepository(
    val setSocialApi: SocialApi2
):SetSocialSource
