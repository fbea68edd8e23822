package app.chat.ui

import app.remote.core.ApiError

/**
 * The text to show for a failed call: the message of the error body the server sent, else the
 * error's own message; null when there is none.
 */
fun Any?.errorMessage(): String? = when (this) {
    is ApiError<*> -> cause?.message ?: message
    is Throwable -> message
    else -> null
}

/** The same text, under the name the notification, report and reaction calls read it by. */
fun Any?.toErrorMessage(): String? = errorMessage()
