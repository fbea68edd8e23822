/*
 * Adds bounded retries to any flow by collecting it again, which reruns the request from its
 * start.
 */
package app.network

import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen

/**
 * Retries a request flow that failed on the network (an IO failure) up to three times, a second
 * apart, as the repository flows' RetryOptions do; any other failure ends the flow.
 */
fun <T> Flow<T>.retryWithAuth(): Flow<T> = retryWhen { cause, attempt ->
    if (cause !is IOException || attempt >= 3) return@retryWhen false
    // attempt counts from 0, so the fourth failure ends it: at most four runs.
    delay(1000)
    true
}

/** The same retry, under the name the registration flow calls it by. */
fun <T> Flow<T>.retryFlow(): Flow<T> = retryWithAuth()
