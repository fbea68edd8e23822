/*
 * Turns flow values into MainViewModel state changes and events, with kind choosing how a value is
 * read. Kind 0 handles redirect and sync models: a redirect clears the active notification id, may
 * mark a notification read in a separate coroutine, pauses, then emits an open-screen event. Kind
 * 1 and every other kind read the value as a Result, either sending PageSource(true) or caching an
 * access token on Ok, and logging on Err.
 */
package app.home

import app.logging.Logger
import app.main.callbacks.RedirectToMessageScreen
import app.main.callbacks.RedirectToProfileScreen
import app.main.callbacks.RedirectToThreadScreen
import app.notification2.NewNotificationSyncEventModel
import app.notification2.PageSource
import app.sync.AuthTokenSyncEventModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import result.Err
import result.Ok
import result.Result

class SyncEventHandler(
    private val owner: MainViewModel,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // kind is fixed at construction, so one instance handles every value the same way; in kind
        // 0, values matching none of the listed types are ignored.
        when (kind) {
            0 -> {
                when (value) {
                    is RedirectToThreadScreen -> {
                        // An empty feedId skips the whole branch, so no state change, read-marking
                        // or navigation happens.
                        if (value.feedId.isNotEmpty()) {

                            // Đặt activeId của notification về 0
                            owner.reduceState { copy(activeNotificationId = 0) }

                            if (value.notificationId.isNotEmpty()) {
                                // Launched on owner rather than awaited, so navigation does not
                                // wait for the read-marking call to finish.
                                owner.launch {
                                    owner.markNewNotificationAsRead(value.notificationId)
                                }
                            }

                            // emit stays suspended during this pause, so the collector takes no
                            // further value until the open-screen event is sent.
                            delay(100)
                            owner.emitValue(OpenThreadScreen(value.feedId))
                        }
                    }

                    is RedirectToProfileScreen -> {
                        if (value.userId.isNotEmpty()) {
                            // Đặt activeId của notification về 0
                            owner.reduceState { copy(activeNotificationId = 0) }

                            if (value.notificationId.isNotEmpty()) {
                                owner.launch {
                                    owner.markNewNotificationAsRead(value.notificationId)
                                }
                            }

                            delay(100)
                            owner.emitValue(OpenProfileScreen(value.userId))
                        }
                    }

                    is AuthTokenSyncEventModel -> {
                        // An empty token leaves the stored token unchanged.
                        if (value.authToken.isNotEmpty()) {
                            owner.reduceState {
                                copy(
                                    token = value.authToken
                                )
                            }
                        }
                    }

                    is NewNotificationSyncEventModel -> {
                        owner.reduceState {
                            copy(
                                hasNewNotification = value.data
                            )
                        }
                    }

                    is RedirectToMessageScreen -> {
                        owner.reduceState { copy(activeNotificationId = 0) }

                        // Unlike the other redirects, channelId is not checked for emptiness and
                        // the pause is 500 ms.
                        delay(500)

                        owner.emitValue(OpenMessageScreen(value.channelId))
                    }
                }
            }

            1 -> {
                value.let {
                    // A value that is not a Result makes this cast throw ClassCastException.
                    when (val data = it as Result<*>) {
                        is Ok<*> -> {
                            owner.screenResultProvider.send(PageSource(true))
                        }

                        is Err<*> -> {
                            Logger.error("Error marking notification unread")
                        }
                    }
                }
            }
            else -> {
                // Refresh token here
                value.let {
                    when (val data = it as Result<*>) {
                        is Ok<*> -> {
                            // data.value is cast to app.auth3.AuthToken; only its token string is
                            // cached.
                            owner.storageRepository.cacheAccessToken((data.value as app.auth3.AuthToken).token)
                        }

                        is Err<*> -> {
                            Logger.error("Error refresh token")
                        }
                    }
                }
            }
        }

    }

}
