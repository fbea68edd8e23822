package app.account2

import app.remote.api.PromptApi

/**
 * Exposes the prompt API so callers reach it through the IceBreakerSource type.
 */
class IceBreakerRepository(
    val iceBreakerApi: PromptApi
):IceBreakerSource
