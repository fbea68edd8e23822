/*
 * Collects Result values from a flow and turns each one into state changes on the delegate
 * BannerViewModel. Every branch clears isLoading, and an Err always stores the error's string form
 * as errorMessage. On Ok, kind 0 publishes an empty Banner, while every other kind unwraps a
 * nested Ok to a BannerResponse, publishes its profileBanner and keeps it in bannerDto. Only kind
 * 1 then emits GoBack.
 */
package app.attachment.picker

import app.dto3.Banner
import app.banner.ProfileBannerDto as BannerResponse
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

// Handles the outcome of a banner request; kind selects which screen action produced it.
class ResultMapper(
    val delegate: BannerViewModel,
    val kind: Int,
) : FlowCollector<Result<*>> {
    /**
     * Runs once per flow element, and the same kind applies to every element this collector
     * receives.
     */
    override suspend fun emit(value: Result<*>) {
        when (kind) {
            0 -> {
                when (value) {
                    is Err<*> -> {
                        delegate.reduceState {
                            parentState ->
                            parentState.copy(isLoading = false, errorMessage = value.error.toString())
                        }
                    }

                    is Ok<*> -> {
                        // The payload is never read here, and a new empty Banner is handed back as
                        // the screen result.
                        delegate.screenResultProvider.setResult(Banner())
                        delegate.reduceState {
                            parentState ->
                            parentState.copy(isLoading = false, errorMessage = null)
                        }
                    }
                }
            }
            1 -> {
                when (value) {
                    is Err<*> -> {
                        delegate.reduceState {
                            parentState ->
                            parentState.copy(isLoading = false, errorMessage = value.error.toString())
                        }
                    }

                    is Ok<*> -> {
                        // The payload is itself wrapped in an Ok holding the response.
                        val banner = ((value.value as Ok<*>).value as BannerResponse).profileBanner
                        // The result is set and the state reduced before GoBack is emitted, so
                        // both are in place before the navigation event goes out.
                        delegate.screenResultProvider.setResult(banner)
                        delegate.reduceState {
                            parentState ->
                            parentState.copy(bannerDto = banner, isLoading = false, errorMessage = null)
                        }
                        // Only kind 1 navigates away, and the else branch does the same updates
                        // but stays on the screen.
                        delegate.emitValue(GoBack)
                    }
                }
            }
            else -> {
                // Covers every kind other than 0 and 1, for example 2 or -1.
                when (value) {
                    is Err<*> -> {
                        delegate.reduceState {
                            parentState ->
                            parentState.copy(isLoading = false, errorMessage = value.error.toString())
                        }
                    }

                    is Ok<*> -> {
                        // This expects the same nested Ok shape as kind 1, and any other shape
                        // fails the cast with a ClassCastException.
                        val banner = ((value.value as Ok<*>).value as BannerResponse).profileBanner
                        delegate.screenResultProvider.setResult(banner)
                        delegate.reduceState {
                            parentState ->
                            parentState.copy(bannerDto = banner, isLoading = false, errorMessage = null)
                        }
                    }
                }
            }
        }
    }
}
